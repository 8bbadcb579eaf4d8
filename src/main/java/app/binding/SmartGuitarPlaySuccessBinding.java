/*
 * Gives typed access to the views of layout_smart_guitar_play_success: a Lottie animation view and
 * a state icon under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks the animation view, takes the root itself as contentLayout, then checks the icon,
 * throwing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

/** ViewBinding implementation for {@code layout_smart_guitar_play_success}. */
public final class SmartGuitarPlaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animView;

  /**
   * Refers to the same ConstraintLayout as root, since bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView stateIcon;

  public SmartGuitarPlaySuccessBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView stateIcon) {
    this.root = root;
    this.animView = animView;
    this.contentLayout = contentLayout;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartGuitarPlaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartGuitarPlaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_guitar_play_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartGuitarPlaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_view;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // Taken from rootView rather than searched, so it can never lead to the missing-id path; a
      // root that is not a ConstraintLayout throws ClassCastException here, after anim_view has
      // already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.state_icon;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      return new SmartGuitarPlaySuccessBinding((ConstraintLayout) rootView, animView, contentLayout,
          stateIcon);
    }
    // id is R.id.anim_view or R.id.state_icon here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
