/*
 * Binds an already inflated screen: a ConstraintLayout root with a combo counter text, a nested
 * ConstraintLayout, a Lottie hit animation and twelve ImageFilterView pads. Only bind is offered,
 * with no inflate, so callers inflate the layout themselves and pass its root. bind resolves all
 * fifteen children in a fixed order and stops at the first one absent. The fields are final, so a
 * binding keeps pointing at the views found when bind ran.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

public final class CyneLixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView comboCount;

  @NonNull
  public final ImageFilterView crashPad;

  /**
   * Held only as a ConstraintLayout; its own children are not exposed by this binding, so reach
   * them through this view.
   */
  @NonNull
  public final ConstraintLayout heads;

  @NonNull
  public final ImageFilterView hhClosed;

  @NonNull
  public final ImageFilterView hhOpen;

  @NonNull
  public final LottieAnimationView hitAnim;

  /**
   * Most fields add a Pad suffix to their ids (kick becomes kickPad, crash becomes crashPad), and
   * comboCount comes from combo_count_view, so search the layout by the ids in bind, not by field
   * names.
   */
  @NonNull
  public final ImageFilterView kickPad;

  @NonNull
  public final ImageFilterView pedalPad;

  @NonNull
  public final ImageFilterView ridePad;

  @NonNull
  public final ImageFilterView rimPad;

  @NonNull
  public final ImageFilterView snarePad;

  @NonNull
  public final ImageFilterView tom1Pad;

  @NonNull
  public final ImageFilterView tom2Pad;

  @NonNull
  public final ImageFilterView tom3Pad;

  @NonNull
  public final ImageFilterView v0Pad;

  /**
   * Fifteen views are passed by position and twelve share the ImageFilterView type, so the
   * argument order must match the field order; a swapped pair still compiles.
   */
  public CyneLixBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comboCount,
      @NonNull ImageFilterView crashPad, @NonNull ConstraintLayout heads,
      @NonNull ImageFilterView hhClosed, @NonNull ImageFilterView hhOpen,
      @NonNull LottieAnimationView hitAnim, @NonNull ImageFilterView kickPad,
      @NonNull ImageFilterView pedalPad, @NonNull ImageFilterView ridePad,
      @NonNull ImageFilterView rimPad, @NonNull ImageFilterView snarePad,
      @NonNull ImageFilterView tom1Pad, @NonNull ImageFilterView tom2Pad,
      @NonNull ImageFilterView tom3Pad, @NonNull ImageFilterView v0Pad) {
    this.rootView = rootView;
    this.comboCount = comboCount;
    this.crashPad = crashPad;
    this.heads = heads;
    this.hhClosed = hhClosed;
    this.hhOpen = hhOpen;
    this.hitAnim = hitAnim;
    this.kickPad = kickPad;
    this.pedalPad = pedalPad;
    this.ridePad = ridePad;
    this.rimPad = rimPad;
    this.snarePad = snarePad;
    this.tom1Pad = tom1Pad;
    this.tom2Pad = tom2Pad;
    this.tom3Pad = tom3Pad;
    this.v0Pad = v0Pad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyneLixBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the failing
    // id. For example, if tom2 is absent, the twelve checks before it pass, the break leaves id as
    // tom2, and the message names tom2.
    missingId: {
      id = R.id.combo_count_view;
      // findChildViewById returns whatever view carries the id and the assignment casts it, so a
      // view of another type under that id throws ClassCastException rather than taking the
      // missing-view path.
      TextView comboCount = ViewBindings.findChildViewById(rootView, id);
      if (comboCount == null) {
        break missingId;
      }

      id = R.id.crash;
      ImageFilterView crashPad = ViewBindings.findChildViewById(rootView, id);
      if (crashPad == null) {
        break missingId;
      }

      id = R.id.heads;
      ConstraintLayout heads = ViewBindings.findChildViewById(rootView, id);
      if (heads == null) {
        break missingId;
      }

      id = R.id.hh_closed;
      ImageFilterView hhClosed = ViewBindings.findChildViewById(rootView, id);
      if (hhClosed == null) {
        break missingId;
      }

      id = R.id.hh_open;
      ImageFilterView hhOpen = ViewBindings.findChildViewById(rootView, id);
      if (hhOpen == null) {
        break missingId;
      }

      id = R.id.hit_anim;
      LottieAnimationView hitAnim = ViewBindings.findChildViewById(rootView, id);
      if (hitAnim == null) {
        break missingId;
      }

      id = R.id.kick;
      ImageFilterView kickPad = ViewBindings.findChildViewById(rootView, id);
      if (kickPad == null) {
        break missingId;
      }

      id = R.id.pedal;
      ImageFilterView pedalPad = ViewBindings.findChildViewById(rootView, id);
      if (pedalPad == null) {
        break missingId;
      }

      id = R.id.ride;
      ImageFilterView ridePad = ViewBindings.findChildViewById(rootView, id);
      if (ridePad == null) {
        break missingId;
      }

      id = R.id.rim;
      ImageFilterView rimPad = ViewBindings.findChildViewById(rootView, id);
      if (rimPad == null) {
        break missingId;
      }

      id = R.id.snare;
      ImageFilterView snarePad = ViewBindings.findChildViewById(rootView, id);
      if (snarePad == null) {
        break missingId;
      }

      id = R.id.tom1;
      ImageFilterView tom1Pad = ViewBindings.findChildViewById(rootView, id);
      if (tom1Pad == null) {
        break missingId;
      }

      id = R.id.tom2;
      ImageFilterView tom2Pad = ViewBindings.findChildViewById(rootView, id);
      if (tom2Pad == null) {
        break missingId;
      }

      id = R.id.tom3;
      ImageFilterView tom3Pad = ViewBindings.findChildViewById(rootView, id);
      if (tom3Pad == null) {
        break missingId;
      }

      id = R.id.v0;
      ImageFilterView v0Pad = ViewBindings.findChildViewById(rootView, id);
      if (v0Pad == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; heads shares that type but is a separate child,
      // distinct from rootView.
      return new CyneLixBinding((ConstraintLayout) rootView, comboCount, crashPad, heads, hhClosed,
          hhOpen, hitAnim, kickPad, pedalPad, ridePad, rimPad, snarePad, tom1Pad, tom2Pad, tom3Pad,
          v0Pad);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/tom2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
