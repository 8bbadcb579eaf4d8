/*
 * Gives typed access to the layout_smart_guitar_play_failed layout: a Lottie animation view, a
 * state icon, and the ConstraintLayout root. The root is exposed twice, as rootView and as
 * container. It offers two inflate overloads, one without a parent. Both end in bind, which looks
 * up anim_view and state_icon and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSmartGuitarPlayFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView stateIcon;

  public LayoutSmartGuitarPlayFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView stateIcon) {
    this.rootView = rootView;
    this.animView = animView;
    this.container = container;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartGuitarPlayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the view gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartGuitarPlayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout parameters; attaching is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_guitar_play_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartGuitarPlayFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // No id lookup here: the container is the root view cast directly, so this step cannot
      // trigger the missing-view path, but a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.state_icon;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // rootView and container refer to the same ConstraintLayout instance.
      return new LayoutSmartGuitarPlayFailedBinding((ConstraintLayout) rootView, animView,
          container, stateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
