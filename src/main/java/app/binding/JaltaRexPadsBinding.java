/*
 * Binds the ten drum pad images of a view with a ConstraintLayout root: two crashes, hi-hat, kick,
 * ride, snare and four toms. Unlike the other bindings in this package it has no inflate method,
 * so callers must pass an already-inflated view to bind. bind finds each pad in declaration order
 * and throws with the first missing pad's resource name, so a returned binding holds a non-null
 * reference for every pad.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JaltaRexPadsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageFilterView crash1;

  public final ImageFilterView crash2;

  public final ImageFilterView hihat;

  public final ImageFilterView kick;

  public final ImageFilterView ride;

  public final ImageFilterView snare;

  public final ImageFilterView tom1;

  public final ImageFilterView tom2;

  public final ImageFilterView tom3;

  public final ImageFilterView tom4;

  public JaltaRexPadsBinding(ConstraintLayout root, ImageFilterView crash1,
      ImageFilterView crash2, ImageFilterView hihat, ImageFilterView kick, ImageFilterView ride,
      ImageFilterView snare, ImageFilterView tom1, ImageFilterView tom2, ImageFilterView tom3,
      ImageFilterView tom4) {
    this.root = root;
    this.crash1 = crash1;
    this.crash2 = crash2;
    this.hihat = hihat;
    this.kick = kick;
    this.ride = ride;
    this.snare = snare;
    this.tom1 = tom1;
    this.tom2 = tom2;
    this.tom3 = tom3;
    this.tom4 = tom4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the ConstraintLayout that contains the pads; the lookups search beneath it,
   * and the final cast fails if the root is of another type.
   */
  public static JaltaRexPadsBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so when the labeled block is left early it still holds
    // the pad that was not found.
    missingId: {
      id = R.id.crash1;
      ImageFilterView crash1 = ViewBindings.findChildViewById(rootView, id);
      if (crash1 == null) {
        break missingId;
      }

      id = R.id.crash2;
      ImageFilterView crash2 = ViewBindings.findChildViewById(rootView, id);
      if (crash2 == null) {
        break missingId;
      }

      id = R.id.hihat;
      ImageFilterView hihat = ViewBindings.findChildViewById(rootView, id);
      if (hihat == null) {
        break missingId;
      }

      id = R.id.kick;
      ImageFilterView kick = ViewBindings.findChildViewById(rootView, id);
      if (kick == null) {
        break missingId;
      }

      id = R.id.ride;
      ImageFilterView ride = ViewBindings.findChildViewById(rootView, id);
      if (ride == null) {
        break missingId;
      }

      id = R.id.snare;
      ImageFilterView snare = ViewBindings.findChildViewById(rootView, id);
      if (snare == null) {
        break missingId;
      }

      id = R.id.tom1;
      ImageFilterView tom1 = ViewBindings.findChildViewById(rootView, id);
      if (tom1 == null) {
        break missingId;
      }

      id = R.id.tom2;
      ImageFilterView tom2 = ViewBindings.findChildViewById(rootView, id);
      if (tom2 == null) {
        break missingId;
      }

      id = R.id.tom3;
      ImageFilterView tom3 = ViewBindings.findChildViewById(rootView, id);
      if (tom3 == null) {
        break missingId;
      }

      id = R.id.tom4;
      ImageFilterView tom4 = ViewBindings.findChildViewById(rootView, id);
      if (tom4 == null) {
        break missingId;
      }

      // Pads are passed in the same order as the constructor parameters; swapping two arguments of
      // the same type would not be caught by the compiler.
      return new JaltaRexPadsBinding((ConstraintLayout) rootView, crash1, crash2, hihat, kick, ride,
          snare, tom1, tom2, tom3, tom4);
    }
    // Only reached after a break; resolves the stored ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
