/*
 * Gives typed access to a tuner view: a modulation icon and an ImageFilterView under a
 * ConstraintLayout root. There is no inflate method, so callers bind an existing tree. bind looks
 * up modulation_icon and then tuner_image, throwing a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TunerModulationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView modulationIcon;

  @NonNull
  public final ImageFilterView tunerImage;

  public TunerModulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modulationIcon, @NonNull ImageFilterView tunerImage) {
    this.rootView = rootView;
    this.modulationIcon = modulationIcon;
    this.tunerImage = tunerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a ConstraintLayout root; another root class throws ClassCastException at the final
   * cast.
   */
  @NonNull
  public static TunerModulationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id first lets the failure path report modulation_icon when it is absent, even if
      // tuner_image is missing too.
      id = R.id.modulation_icon;
      AppCompatImageView modulationIcon = ViewBindings.findChildViewById(rootView, id);
      if (modulationIcon == null) {
        break missingId;
      }

      id = R.id.tuner_image;
      ImageFilterView tunerImage = ViewBindings.findChildViewById(rootView, id);
      if (tunerImage == null) {
        break missingId;
      }

      // Built only when both children were found.
      return new TunerModulationBinding((ConstraintLayout) rootView, modulationIcon, tunerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
