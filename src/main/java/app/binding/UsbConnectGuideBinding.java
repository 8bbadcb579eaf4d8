/*
 * Binds the activity_usb_connect_guide layout. Its root ConstraintLayout holds a view pager, a dot
 * row, a title bar, a Lottie animation view, a connected layout and a section wrapped by
 * ConnectFailedBinding. inflate builds the tree and passes it to bind, which checks the required
 * ids in a fixed order and throws a NullPointerException naming the first missing one. Only
 * backLandImage is optional, so callers must null-check it before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsbConnectGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * May be null when the layout has no R.id.back_land view; every other field is non-null after
   * bind succeeds.
   */
  public final ImageView backLandImage;

  public final ConnectFailedBinding connectFailedView;

  public final LottieAnimationView connectedAnimView;

  public final ConstraintLayout connectedLayout;

  public final LinearLayout dotLayout;

  public final TitleBarBinding2 titleBar;

  public final ViewPager2 viewPager;

  public UsbConnectGuideBinding(ConstraintLayout rootView,
      ImageView backLandImage, ConnectFailedBinding connectFailedView,
      LottieAnimationView connectedAnimView, ConstraintLayout connectedLayout,
      LinearLayout dotLayout, TitleBarBinding2 titleBar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backLandImage = backLandImage;
    this.connectFailedView = connectFailedView;
    this.connectedAnimView = connectedAnimView;
    this.connectedLayout = connectedLayout;
    this.dotLayout = dotLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving attachment to the caller.
   */
  public static UsbConnectGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UsbConnectGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it to parent afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_usb_connect_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UsbConnectGuideBinding bind(View rootView) {
    int id;
    missingId: {
      // Not required; may be null.
      ImageView backLandImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_land);

      // The optional lookup above does not touch id, so id is first set here and back_land is
      // never named in an error.
      id = R.id.connect_failed_view;
      View connectFailedView = ViewBindings.findChildViewById(rootView, id);
      if (connectFailedView == null) {
        break missingId;
      }
      // The field stores the binding built from the found view, not the raw view itself.
      ConnectFailedBinding connectFailedView1 = ConnectFailedBinding.bind(connectFailedView);

      id = R.id.connected_anim_view;
      LottieAnimationView connectedAnimView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (connectedAnimView == null) {
        break missingId;
      }

      id = R.id.connected_view;
      ConstraintLayout connectedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleBarBinding2 titleBar = TitleBarBinding2.bind(titleView);

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The final cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new UsbConnectGuideBinding((ConstraintLayout) rootView, backLandImage,
          connectFailedView1, connectedAnimView, connectedLayout, dotLayout, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
