/*
 * Binds a scanning screen layout into one object: a device list, several animation views, text
 * views, a button and two included layouts. inflate builds the tree and passes its root to bind,
 * which looks up each child in order and wraps included layouts through their own binding classes.
 * Most children are required, and the first absent one ends binding with an exception naming it.
 * connectedTextView, connectingTextView and v1 are optional and may be null in the result, so
 * callers must check them before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceScanBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backLandView;

  /**
   * Nested binding for an included layout, built by its own bind from the connect_failed_view
   * child.
   */
  @NonNull
  public final ConnectFailedBinding connectFailedView;

  @NonNull
  public final LottieAnimationView connectedAnimView;

  /**
   * Nullable because bind stores whatever the look-up returns; it is null when the inflated layout
   * has no connected_text view.
   */
  @Nullable
  public final TextView connectedTextView;

  @NonNull
  public final View connectedView;

  @NonNull
  public final LottieAnimationView connectingAnimView;

  @Nullable
  public final TextView connectingTextView;

  @NonNull
  public final View connectingView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * Holds the nested binding over the empty_layout child, not the raw view.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final YYButton scanButton;

  /**
   * A constraint Group; setting its visibility also applies to the views it references.
   */
  @NonNull
  public final Group scanLayoutGroup;

  @NonNull
  public final LottieAnimationView scanView;

  @NonNull
  public final TextView scanningTextView;

  @NonNull
  public final TitleBarBinding2 titleLayout;

  @Nullable
  public final TextView v1;

  /**
   * Accepts null only for the three nullable text views; the other arguments carry no runtime
   * check here.
   */
  public DeviceScanBinding(@NonNull ConstraintLayout rootView, @NonNull View backLandView,
      @NonNull ConnectFailedBinding connectFailedView,
      @NonNull LottieAnimationView connectedAnimView, @Nullable TextView connectedTextView,
      @NonNull View connectedView, @NonNull LottieAnimationView connectingAnimView,
      @Nullable TextView connectingTextView, @NonNull View connectingView,
      @NonNull FrameLayout container, @NonNull LinearLayout deviceLayout,
      @NonNull RecyclerView deviceList, @NonNull ActionItemBinding emptyLayout,
      @NonNull YYButton scanButton, @NonNull Group scanLayoutGroup,
      @NonNull LottieAnimationView scanView, @NonNull TextView scanningTextView,
      @NonNull TitleBarBinding2 titleLayout, @Nullable TextView v1) {
    this.rootView = rootView;
    this.backLandView = backLandView;
    this.connectFailedView = connectFailedView;
    this.connectedAnimView = connectedAnimView;
    this.connectedTextView = connectedTextView;
    this.connectedView = connectedView;
    this.connectingAnimView = connectingAnimView;
    this.connectingTextView = connectingTextView;
    this.connectingView = connectingView;
    this.container = container;
    this.deviceLayout = deviceLayout;
    this.deviceList = deviceList;
    this.emptyLayout = emptyLayout;
    this.scanButton = scanButton;
    this.scanLayoutGroup = scanLayoutGroup;
    this.scanView = scanView;
    this.scanningTextView = scanningTextView;
    this.titleLayout = titleLayout;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smart_guitar_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceScanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may be null.
    int id;
    missingId: {
      id = R.id.back_land;
      View backLandView = ViewBindings.findChildViewById(rootView, id);
      if (backLandView == null) {
        break missingId;
      }

      id = R.id.connect_failed_view;
      View connectFailedView = ViewBindings.findChildViewById(rootView, id);
      if (connectFailedView == null) {
        break missingId;
      }
      // Binding the included layout right after its null check means a failure inside it is thrown
      // before the remaining views are looked up.
      ConnectFailedBinding binding_connectFailedView = ConnectFailedBinding.bind(connectFailedView);

      id = R.id.connected_anim_view;
      LottieAnimationView connectedAnimView = ViewBindings.findChildViewById(rootView, id);
      if (connectedAnimView == null) {
        break missingId;
      }

      id = R.id.connected_text;
      // No null check here: a missing connected_text leaves null, and the next look-up overwrites
      // id, so this id can never be the one named in the exception.
      TextView connectedTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.connected_view;
      View connectedView = ViewBindings.findChildViewById(rootView, id);
      if (connectedView == null) {
        break missingId;
      }

      id = R.id.connecting_anim_view;
      LottieAnimationView connectingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (connectingAnimView == null) {
        break missingId;
      }

      id = R.id.connecting_text;
      // Handled as optional like connected_text; connecting_view below must still exist.
      TextView connectingTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.connecting_view;
      View connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.device_layout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.scan_button;
      YYButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scan_layout_group;
      Group scanLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanLayoutGroup == null) {
        break missingId;
      }

      id = R.id.scan_view;
      LottieAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.scanning_text_view;
      TextView scanningTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanningTextView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is bound through TitleBarBinding2.bind, which may throw on its own missing
      // views.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.v1;
      // The last look-up is optional, so a null v1 still reaches the return, and the id left on it
      // is never reported.
      TextView v1 = ViewBindings.findChildViewById(rootView, id);

      // All required views are non-null here; the root cast fails with ClassCastException unless
      // the layout's root is a ConstraintLayout.
      return new DeviceScanBinding((ConstraintLayout) rootView, backLandView,
          binding_connectFailedView, connectedAnimView, connectedTextView, connectedView,
          connectingAnimView, connectingTextView, connectingView, container, deviceLayout,
          deviceList, binding_emptyLayout, scanButton, scanLayoutGroup, scanView, scanningTextView,
          binding_title, v1);
    }
    // This point is reached only through a break, so id always names a required view whose look-up
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
