/*
 * Binds R.layout.activity_receive_reward: ten child views, one of which, the title, is wrapped in
 * its own TitleBarBinding2. The one-argument inflate supplies no parent and delegates to the full
 * form. The full form inflates the tree without attaching it, attaches it only when asked, and
 * calls bind. bind checks ids in a fixed order, handling the title last by passing the found view
 * to TitleBarBinding2.bind. It throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class ReceiveRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentRoot;

  @NonNull
  public final YYEditLayout inputAddress;

  @NonNull
  public final YYEditLayout inputPhoneOrEmail;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkError;

  @NonNull
  public final YYRoundedImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final YYButton submit;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under R.id.title.
   */
  @NonNull
  public final TitleBarBinding2 title;

  /**
   * Receives the title binding already built, so constructing this class directly requires binding
   * the title view first.
   */
  public ReceiveRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentRoot, @NonNull YYEditLayout inputAddress,
      @NonNull YYEditLayout inputPhoneOrEmail, @NonNull LoadingLayout loadingLayout,
      @NonNull NetWorkErrorLayout netWorkError, @NonNull YYRoundedImageView prizeImage,
      @NonNull TextView prizeName, @NonNull YYButton submit, @NonNull TextView subtitle,
      @NonNull TitleBarBinding2 title) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.inputAddress = inputAddress;
    this.inputPhoneOrEmail = inputPhoneOrEmail;
    this.loadingLayout = loadingLayout;
    this.netWorkError = netWorkError;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.submit = submit;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no layout params from the inflater,
    // and addView is skipped because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_receive_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveRewardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order decides which id the exception names when several are absent.
    missingId: {
      id = R.id.content_root;
      ScrollView contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.input_address;
      YYEditLayout inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_phone_or_email;
      YYEditLayout inputPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      NetWorkErrorLayout netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }

      id = R.id.prize_image;
      YYRoundedImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.submit;
      YYButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View and then handed to TitleBarBinding2.bind, so this step only
      // checks that the id exists; any further checks belong to that call.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding2.bind never receives null; anything it
      // throws propagates from here instead of through the missing-id message below.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      // The cast requires a ConstraintLayout root; the nested binding is passed in place of the
      // raw title view.
      return new ReceiveRewardBinding((ConstraintLayout) rootView, contentRoot, inputAddress,
          inputPhoneOrEmail, loadingLayout, netWorkError, prizeImage, prizeName, submit, subtitle,
          binding_title);
    }
    // For example, if submit is missing, the seven earlier ids resolve and the message names
    // submit; subtitle and title are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
