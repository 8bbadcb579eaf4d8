/*
 * Binds the dialog_song_play4_settings layout, whose root is a YYConstraintLayout, and exposes
 * switches, containers, text views, a Barrier and plain views as fields. Six of the twenty-two ids
 * point at included layouts: bind wraps four of them in SeekBarItemBinding and two in
 * TabsItemBinding. Lookups run in the order the fields are declared, and each include's nested
 * bind runs as soon as its view is found, before the next lookup. Any missing id stops bind at
 * once. The exception names only that first id, so a layout with several missing ids reports them
 * one per run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogSongPlay4SettingsBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  /**
   * Holds a nested SeekBarItemBinding, not a raw view, because the id points at an included layout
   * that is bound in turn.
   */
  @NonNull
  public final SeekBarItemBinding aPickLayout;

  @NonNull
  public final LinearLayout autoDrumStateLayout;

  @NonNull
  public final SwitchCompat autoDrumSwitch;

  /**
   * Like aPickLayout, this is a nested SeekBarItemBinding; bassVolumeLayout and drumVolumeLayout
   * are built the same way.
   */
  @NonNull
  public final SeekBarItemBinding bPickLayout;

  @NonNull
  public final SwitchCompat bassSwitch;

  @NonNull
  public final SeekBarItemBinding bassVolumeLayout;

  /**
   * Nested TabsItemBinding for an included layout; the same applies to natationStyleLayout.
   */
  @NonNull
  public final TabsItemBinding chordKeyTypeLayout;

  @NonNull
  public final SeekBarItemBinding drumVolumeLayout;

  @NonNull
  public final SwitchCompat landscapeSwitch;

  @NonNull
  public final LinearLayout metronomeStateLayout;

  @NonNull
  public final TabsItemBinding natationStyleLayout;

  /**
   * Typed as YYLinearLayout, so the view at preset_layout must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final YYLinearLayout presetLayout;

  @NonNull
  public final LinearLayout trackSettingLayout;

  /**
   * Typed as plain View, so any view class under the v0 id satisfies bind; v2 works the same way.
   */
  @NonNull
  public final View v0;

  /**
   * A ConstraintLayout Barrier positions other views rather than drawing, yet bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier v1;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView vAp;

  @NonNull
  public final TextView vB;

  @NonNull
  public final TextView vBp;

  @NonNull
  public final TextView vD;

  @NonNull
  public final LinearLayout volumeContainer;

  @NonNull
  public final YYLinearLayout volumeLayout;

  public DialogSongPlay4SettingsBinding(@NonNull YYConstraintLayout rootView,
      @NonNull SeekBarItemBinding aPickLayout, @NonNull LinearLayout autoDrumStateLayout,
      @NonNull SwitchCompat autoDrumSwitch, @NonNull SeekBarItemBinding bPickLayout,
      @NonNull SwitchCompat bassSwitch, @NonNull SeekBarItemBinding bassVolumeLayout,
      @NonNull TabsItemBinding chordKeyTypeLayout, @NonNull SeekBarItemBinding drumVolumeLayout,
      @NonNull SwitchCompat landscapeSwitch, @NonNull LinearLayout metronomeStateLayout,
      @NonNull TabsItemBinding natationStyleLayout, @NonNull YYLinearLayout presetLayout,
      @NonNull LinearLayout trackSettingLayout, @NonNull View v0, @NonNull Barrier v1,
      @NonNull View v2, @NonNull TextView vAp, @NonNull TextView vB, @NonNull TextView vBp,
      @NonNull TextView vD, @NonNull LinearLayout volumeContainer,
      @NonNull YYLinearLayout volumeLayout) {
    this.rootView = rootView;
    this.aPickLayout = aPickLayout;
    this.autoDrumStateLayout = autoDrumStateLayout;
    this.autoDrumSwitch = autoDrumSwitch;
    this.bPickLayout = bPickLayout;
    this.bassSwitch = bassSwitch;
    this.bassVolumeLayout = bassVolumeLayout;
    this.chordKeyTypeLayout = chordKeyTypeLayout;
    this.drumVolumeLayout = drumVolumeLayout;
    this.landscapeSwitch = landscapeSwitch;
    this.metronomeStateLayout = metronomeStateLayout;
    this.natationStyleLayout = natationStyleLayout;
    this.presetLayout = presetLayout;
    this.trackSettingLayout = trackSettingLayout;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.vAp = vAp;
    this.vB = vB;
    this.vBp = vBp;
    this.vD = vD;
    this.volumeContainer = volumeContainer;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongPlay4SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed only here; bind accepts any view whose subtree carries these
    // twenty-two ids with compatible classes.
    View root = inflater.inflate(R.layout.dialog_song_play4_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongPlay4SettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.a_pick_layout;
      View aPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (aPickLayout == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, so anything
      // SeekBarItemBinding.bind throws propagates before later ids are checked.
      SeekBarItemBinding binding_aPickLayout = SeekBarItemBinding.bind(aPickLayout);

      id = R.id.auto_drum_state_layout;
      LinearLayout autoDrumStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoDrumStateLayout == null) {
        break missingId;
      }

      id = R.id.auto_drum_switch;
      SwitchCompat autoDrumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoDrumSwitch == null) {
        break missingId;
      }

      id = R.id.b_pick_layout;
      View bPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (bPickLayout == null) {
        break missingId;
      }
      SeekBarItemBinding binding_bPickLayout = SeekBarItemBinding.bind(bPickLayout);

      id = R.id.bass_switch;
      SwitchCompat bassSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bassSwitch == null) {
        break missingId;
      }

      id = R.id.bass_volume_layout;
      View bassVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassVolumeLayout == null) {
        break missingId;
      }
      SeekBarItemBinding binding_bassVolumeLayout = SeekBarItemBinding.bind(bassVolumeLayout);

      id = R.id.chord_key_type_layout;
      View chordKeyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordKeyTypeLayout == null) {
        break missingId;
      }
      // This include is wrapped in TabsItemBinding rather than SeekBarItemBinding; changing what
      // an include contains means changing the wrapper here and the field type together.
      TabsItemBinding binding_chordKeyTypeLayout = TabsItemBinding.bind(chordKeyTypeLayout);

      id = R.id.drum_volume_layout;
      View drumVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (drumVolumeLayout == null) {
        break missingId;
      }
      SeekBarItemBinding binding_drumVolumeLayout = SeekBarItemBinding.bind(drumVolumeLayout);

      id = R.id.landscape_switch;
      SwitchCompat landscapeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSwitch == null) {
        break missingId;
      }

      id = R.id.metronome_state_layout;
      LinearLayout metronomeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (metronomeStateLayout == null) {
        break missingId;
      }

      id = R.id.natation_style_layout;
      View natationStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (natationStyleLayout == null) {
        break missingId;
      }
      TabsItemBinding binding_natationStyleLayout = TabsItemBinding.bind(natationStyleLayout);

      id = R.id.preset_layout;
      YYLinearLayout presetLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetLayout == null) {
        break missingId;
      }

      id = R.id.track_setting_layout;
      LinearLayout trackSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackSettingLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      Barrier v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_ap;
      TextView vAp = ViewBindings.findChildViewById(rootView, id);
      if (vAp == null) {
        break missingId;
      }

      id = R.id.v_b;
      TextView vB = ViewBindings.findChildViewById(rootView, id);
      if (vB == null) {
        break missingId;
      }

      id = R.id.v_bp;
      TextView vBp = ViewBindings.findChildViewById(rootView, id);
      if (vBp == null) {
        break missingId;
      }

      id = R.id.v_d;
      TextView vD = ViewBindings.findChildViewById(rootView, id);
      if (vD == null) {
        break missingId;
      }

      id = R.id.volume_container;
      LinearLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      YYLinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // The root cast needs a YYConstraintLayout; a root that is not one throws ClassCastException
      // here, after all lookups have passed.
      return new DialogSongPlay4SettingsBinding((YYConstraintLayout) rootView, binding_aPickLayout,
          autoDrumStateLayout, autoDrumSwitch, binding_bPickLayout, bassSwitch,
          binding_bassVolumeLayout, binding_chordKeyTypeLayout, binding_drumVolumeLayout,
          landscapeSwitch, metronomeStateLayout, binding_natationStyleLayout, presetLayout,
          trackSettingLayout, v0, v1, v2, vAp, vB, vBp, vD, volumeContainer, volumeLayout);
    }
    // id still holds the failed lookup; e.g. if chord_key_type_layout is absent, the message ends
    // in ":id/chord_key_type_layout" and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
