/*
 * Wraps an already-inflated combo view holding a Lottie animation view and a count label. Only
 * `bind` is offered, so the caller supplies a root whose subtree carries `drum_combo_anim_view`
 * and `drum_combo_count_view`. A missing one raises `NullPointerException` naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrumComboBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView drumComboAnimView;

  @NonNull
  public final TextView drumComboCountView;

  @NonNull
  public final ConstraintLayout container;

  public DrumComboBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView drumComboAnimView, @NonNull TextView drumComboCountView,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.drumComboAnimView = drumComboAnimView;
    this.drumComboCountView = drumComboCountView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrumComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drum_combo_anim_view;
      LottieAnimationView drumComboAnimView = ViewBindings.findChildViewById(rootView, id);
      if (drumComboAnimView == null) {
        break missingId;
      }

      id = R.id.drum_combo_count_view;
      TextView drumComboCountView = ViewBindings.findChildViewById(rootView, id);
      if (drumComboCountView == null) {
        break missingId;
      }

      // container is the root view cast again, so the container and root fields refer to the same
      // `ConstraintLayout`. No lookup is made for it, so it can never be the id named in the
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DrumComboBinding((ConstraintLayout) rootView, drumComboAnimView,
          drumComboCountView, container);
    }
    // Only two ids are searched, so the message names either the animation view or the count view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
