/*
 * Binds the activity_tuner layout: an auto switch, a dial view, several text views, and an
 * included tune_guitar_layout wrapped in TunerModulationBinding. bind finds nine children by ID in
 * a fixed order and throws on the first one missing. The container field is filled from the root
 * itself, not from a lookup. Callers read the public fields and getRoot directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.TunerDialView;

public final class ActivityTunerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final AppCompatImageView back;

  /**
   * When built through bind, this is the same object as rootView, because bind fills it from the
   * root rather than by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TunerDialView dialView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tuneChordText;

  @NonNull
  public final TunerModulationBinding tuneGuitarLayout;

  @NonNull
  public final TextView tuneTips;

  @NonNull
  public final View v1;

  @NonNull
  public final TextView vAuto;

  public ActivityTunerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoSwitch, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout container, @NonNull TunerDialView dialView,
      @NonNull TextView title, @NonNull TextView tuneChordText,
      @NonNull TunerModulationBinding tuneGuitarLayout, @NonNull TextView tuneTips,
      @NonNull View v1, @NonNull TextView vAuto) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.back = back;
    this.container = container;
    this.dialView = dialView;
    this.title = title;
    this.tuneChordText = tuneChordText;
    this.tuneGuitarLayout = tuneGuitarLayout;
    this.tuneTips = tuneTips;
    this.v1 = v1;
    this.vAuto = vAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTunerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTunerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the explicit addView below is the only attachment.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_tuner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTunerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Nine lookups run in order: auto_switch, back, dial_view, title, tune_chord_text,
    // tune_guitar_layout, tune_tips, v1 and v_auto. The first null breaks to the throw below with
    // its ID still in id.
    missingId: {
      id = R.id.auto_switch;
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the container field. This cast runs after only
      // auto_switch and back have been checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException before dial_view is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dial_view;
      TunerDialView dialView = ViewBindings.findChildViewById(rootView, id);
      if (dialView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tune_chord_text;
      TextView tuneChordText = ViewBindings.findChildViewById(rootView, id);
      if (tuneChordText == null) {
        break missingId;
      }

      id = R.id.tune_guitar_layout;
      View tuneGuitarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuneGuitarLayout == null) {
        break missingId;
      }
      // Wraps the included child only after confirming it exists, so its absence is reported by
      // this method's message.
      TunerModulationBinding binding_tuneGuitarLayout = TunerModulationBinding.bind(tuneGuitarLayout);

      id = R.id.tune_tips;
      TextView tuneTips = ViewBindings.findChildViewById(rootView, id);
      if (tuneTips == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_auto;
      TextView vAuto = ViewBindings.findChildViewById(rootView, id);
      if (vAuto == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, so both fields point to the
      // same view.
      return new ActivityTunerBinding((ConstraintLayout) rootView, autoSwitch, back, container,
          dialView, title, tuneChordText, binding_tuneGuitarLayout, tuneTips, v1, vAuto);
    }
    // Converts the numeric ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
