/*
 * Binds a YYLinearLayout dialog root to a SwitchCompat, two RelativeLayouts and five included
 * layouts, which are held as their own bindings: three PlaybackSeekBarBinding and two
 * DryEffectBinding objects. inflate creates the dialog layout detached, attaches it if requested
 * and calls bind. bind finds each child by ID in field order; for an included layout it first
 * confirms the view exists, then hands it to that binding's bind, which does its own work inside
 * the included view. The first ID missing at this level ends binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class EffectorSettingsDialogBinding implements ViewBinding {
  /** The root view. */
  public final YYLinearLayout rootView;

  /** The view with ID fx_trial_switch. */
  public final SwitchCompat fxTrialSwitch;

  /** The view with ID input_level. */
  public final PlaybackSeekBarBinding inputLevel;

  /** The view with ID left_out. */
  public final RelativeLayout leftOut;

  /** The view with ID left_out_switch. */
  public final DryEffectBinding leftOutSwitch;

  /** The view with ID play_vol. */
  public final PlaybackSeekBarBinding playVol;

  /** The view with ID rec_vol. */
  public final PlaybackSeekBarBinding recVol;

  /** The view with ID right_out. */
  public final RelativeLayout rightOut;

  /** The view with ID right_out_switch. */
  public final DryEffectBinding rightOutSwitch;

  public EffectorSettingsDialogBinding(YYLinearLayout rootView, SwitchCompat fxTrialSwitch,
      PlaybackSeekBarBinding inputLevel, RelativeLayout leftOut,
      DryEffectBinding leftOutSwitch, PlaybackSeekBarBinding playVol,
      PlaybackSeekBarBinding recVol, RelativeLayout rightOut,
      DryEffectBinding rightOutSwitch) {
    this.rootView = rootView;
    this.fxTrialSwitch = fxTrialSwitch;
    this.inputLevel = inputLevel;
    this.leftOut = leftOut;
    this.leftOutSwitch = leftOutSwitch;
    this.playVol = playVol;
    this.recVol = recVol;
    this.rightOut = rightOut;
    this.rightOutSwitch = rightOutSwitch;
  }

  @Override
  public YYLinearLayout getRoot() {
    return rootView;
  }

  public static EffectorSettingsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fx_trial_switch;
      SwitchCompat fxTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fxTrialSwitch == null) {
        break missingId;
      }

      id = R.id.input_level;
      // The included root is fetched as a plain View; turning it into a binding is left to
      // PlaybackSeekBarBinding.bind.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Runs before the next lookup, so any exception thrown inside this nested bind surfaces
      // before a missing left_out could be reported.
      PlaybackSeekBarBinding inputLevel = PlaybackSeekBarBinding.bind(view);

      id = R.id.left_out;
      RelativeLayout leftOut = ViewBindings.findChildViewById(rootView, id);
      if (leftOut == null) {
        break missingId;
      }

      id = R.id.left_out_switch;
      // The locals view and view1 to view4 belong to the five included layouts; each is checked
      // for null before its binding is built.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      DryEffectBinding leftOutSwitch = DryEffectBinding.bind(view1);

      id = R.id.play_vol;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      PlaybackSeekBarBinding playVol = PlaybackSeekBarBinding.bind(view2);

      id = R.id.rec_vol;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      PlaybackSeekBarBinding recVol = PlaybackSeekBarBinding.bind(view3);

      id = R.id.right_out;
      RelativeLayout rightOut = ViewBindings.findChildViewById(rootView, id);
      if (rightOut == null) {
        break missingId;
      }

      id = R.id.right_out_switch;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      DryEffectBinding rightOutSwitch = DryEffectBinding.bind(view4);

      // Reached only when all eight children were found and every nested binding was produced; the
      // root must be a YYLinearLayout or the cast fails.
      return new EffectorSettingsDialogBinding((YYLinearLayout) rootView, fxTrialSwitch, inputLevel,
          leftOut, leftOutSwitch, playVol, recVol, rightOut, rightOutSwitch);
    }
    // Only IDs looked up at this level reach here; for example, a missing rec_vol after the first
    // four lookups succeed reports R.id.rec_vol by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EffectorSettingsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_effector_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
