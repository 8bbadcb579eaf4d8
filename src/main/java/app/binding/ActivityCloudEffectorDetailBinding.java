/*
 * Binds a ConstraintLayout-rooted screen layout to typed fields: inflate builds the view tree from
 * activity_cloud_effector_detail and hands it to bind, which looks up five child views by id and
 * either builds the binding or throws. Callers then read the public final fields and use getRoot
 * as the content view. Each field is set once in the constructor and never changes afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRelativeLayout;

public final class ActivityCloudEffectorDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView connectState;

  @NonNull
  public final FrameLayout detail;

  @NonNull
  public final YYRelativeLayout download;

  @NonNull
  public final ConstraintLayout title;

  public ActivityCloudEffectorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull AppCompatImageView connectState,
      @NonNull FrameLayout detail, @NonNull YYRelativeLayout download,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.connectState = connectState;
    this.detail = detail;
    this.download = download;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCloudEffectorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudEffectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_effector_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudEffectorDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // first lookup that returned null; for example, if back is found but connect_state is not, the
    // message names connect_state and title is never searched.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.connect_state;
      AppCompatImageView connectState = ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      id = R.id.detail;
      FrameLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.download;
      YYRelativeLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException.
      return new ActivityCloudEffectorDetailBinding((ConstraintLayout) rootView, back, connectState,
          detail, download, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
