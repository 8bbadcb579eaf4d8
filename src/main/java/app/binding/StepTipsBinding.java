/*
 * Binds an already-inflated step-tips LinearLayout to its four TextViews. Only bind exists, so the
 * caller provides the view, and each child is required.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class StepTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView stepTips;

  @NonNull
  public final TextView witchStepText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView tipText;

  /**
   * Assigns the four TextViews in parameter order, matching the order in which bind looks them up.
   */
  public StepTipsBinding(@NonNull LinearLayout root, @NonNull TextView stepTips,
      @NonNull TextView witchStepText, @NonNull TextView stepText, @NonNull TextView tipText) {
    this.root = root;
    this.stepTips = stepTips;
    this.witchStepText = witchStepText;
    this.stepText = stepText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run step_tips, witch_step_text, step_text, tip_text; the first null breaks out with
    // id still set, so missing step_text and tip_text gives a message naming step_text.
    missingId: {
      id = R.id.step_tips;
      TextView stepTips = ViewBindings.findChildViewById(rootView, id);
      if (stepTips == null) {
        break missingId;
      }

      id = R.id.witch_step_text;
      TextView witchStepText = ViewBindings.findChildViewById(rootView, id);
      if (witchStepText == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a different root class throws ClassCastException after all
      // four lookups have succeeded.
      return new StepTipsBinding((LinearLayout) rootView, stepTips, witchStepText, stepText,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
