/*
 * Wraps an already inflated view whose root is a ConstraintLayout holding a LottieAnimationView
 * under R.id.animation_view. There is no inflate method, so the caller must create the view tree
 * itself and pass its root to bind. A missing animation view yields a NullPointerException naming
 * the ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

/**
 * View binding for a layout holding an animation view.
 */
public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LottieAnimationBinding((ConstraintLayout) rootView, animationView);
    }
    // Only a failed lookup leads here; the message carries the ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
