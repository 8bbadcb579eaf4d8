/*
 * Gathers the activity_medo_light_rgb_set layout into a holder made almost entirely of nested
 * bindings: five included LightLayoutBinding sections and one TitleBinding. bind finds each
 * included root by id, wraps it at once in its own binding, and moves on to the next, in the order
 * the fields are declared. If any of the six ids is absent, the method stops and throws a
 * NullPointerException naming that id, so a returned holder always has all six sections.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class LightRgbSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LightLayoutBinding bassLightLayout;

  @NonNull
  public final LightLayoutBinding chordLightLayout;

  /**
   * Bound from R.id.drum_light_layout, even though the field is named obneLio.
   */
  @NonNull
  public final LightLayoutBinding obneLio;

  @NonNull
  public final LightLayoutBinding leadLightLayout;

  @NonNull
  public final LightLayoutBinding sampleLightLayout;

  /**
   * The title section, bound through TitleBinding rather than LightLayoutBinding.
   */
  @NonNull
  public final TitleBinding titleLayout;

  public LightRgbSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightLayoutBinding bassLightLayout, @NonNull LightLayoutBinding chordLightLayout,
      @NonNull LightLayoutBinding obneLio, @NonNull LightLayoutBinding leadLightLayout,
      @NonNull LightLayoutBinding sampleLightLayout, @NonNull TitleBinding titleLayout) {
    this.rootView = rootView;
    this.bassLightLayout = bassLightLayout;
    this.chordLightLayout = chordLightLayout;
    this.obneLio = obneLio;
    this.leadLightLayout = leadLightLayout;
    this.sampleLightLayout = sampleLightLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightRgbSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightRgbSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing true for attachToParent needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_medo_light_rgb_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightRgbSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block, bypassing the constructor.
    missingId: {
      id = R.id.bass_light_layout;
      View bassLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassLightLayout == null) {
        break missingId;
      }
      // Each list layout is bound on its own; a missing child inside it fails in
      // LightLayoutBinding.bind, not here.
      LightLayoutBinding binding_bassLight = LightLayoutBinding.bind(bassLightLayout);

      id = R.id.chord_light_layout;
      View chordLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordLightLayout == null) {
        break missingId;
      }
      LightLayoutBinding binding_chordLight = LightLayoutBinding.bind(chordLightLayout);

      id = R.id.drum_light_layout;
      View obneLio = ViewBindings.findChildViewById(rootView, id);
      if (obneLio == null) {
        break missingId;
      }
      LightLayoutBinding binding_obneLio = LightLayoutBinding.bind(obneLio);

      id = R.id.lead_light_layout;
      View leadLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadLightLayout == null) {
        break missingId;
      }
      LightLayoutBinding binding_leadLight = LightLayoutBinding.bind(leadLightLayout);

      id = R.id.sample_light_layout;
      View sampleLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampleLightLayout == null) {
        break missingId;
      }
      LightLayoutBinding binding_sampleLight = LightLayoutBinding.bind(sampleLightLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      // The five LightLayoutBinding arguments share one type, so their positions alone decide
      // which field each lands in, and a swap would still compile. The cast requires a
      // ConstraintLayout root.
      return new LightRgbSetBinding((ConstraintLayout) rootView, binding_bassLight, binding_chordLight,
          binding_obneLio, binding_leadLight, binding_sampleLight, binding_titleLayout);
    }
    // id here is whichever lookup failed; if only title_layout is missing, the message ends in
    // "id/title_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
