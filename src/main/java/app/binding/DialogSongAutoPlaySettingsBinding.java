/*
 * Lets callers reach the identified views of the dialog_song_auto_play_settings layout, such as
 * its switches, tab groups, seek-bar rows and volume controls, without their own id lookups.
 * inflate builds the tree under a YYConstraintLayout root and passes it to bind, which looks up
 * each required child in a fixed order and either builds the binding from all of them or throws
 * for the first one it cannot find. Five children are included layouts and are wrapped in their
 * own SeekBarItemBinding or TabsItemBinding before being stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogSongAutoPlaySettingsBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  /**
   * Binding for the included row with id a_pick_layout; the row's root is found by id and passed
   * to SeekBarItemBinding.bind, so its own children are reached through this field rather than
   * directly.
   */
  @NonNull
  public final SeekBarItemBinding aPickLayout;

  /**
   * Built the same way as aPickLayout, from the child with id accompany_layout.
   */
  @NonNull
  public final SeekBarItemBinding accompanyLayout;

  /**
   * Built like aPickLayout from the child with id b_pick_layout.
   */
  @NonNull
  public final SeekBarItemBinding bPickLayout;

  @NonNull
  public final LinearLayout backingStateLayout;

  @NonNull
  public final SwitchCompat backingSwitch;

  /**
   * Included tab group wrapped in TabsItemBinding from the child with id chord_key_type_layout.
   */
  @NonNull
  public final TabsItemBinding chordKeyTypeLayout;

  /**
   * Looked up by the resource id cound_in_sound_layout, not by the field name.
   */
  @NonNull
  public final LinearLayout countInSoundLayout;

  /**
   * Looked up by the resource id cound_in_sound_switch.
   */
  @NonNull
  public final SwitchCompat countInSoundSwitch;

  @NonNull
  public final LinearLayout landscapeStateLayout;

  @NonNull
  public final SwitchCompat landscapeSwitch;

  @NonNull
  public final LinearLayout leadStateLayout;

  @NonNull
  public final SwitchCompat leadSwitch;

  /**
   * Tab group wrapped in TabsItemBinding from the child with id natation_style_layout.
   */
  @NonNull
  public final TabsItemBinding natationStyleLayout;

  @NonNull
  public final YYLinearLayout presetLayout;

  @NonNull
  public final LinearLayout trackSettingLayout;

  @NonNull
  public final View v0;

  @NonNull
  public final Barrier v1;

  @NonNull
  public final TextView vAp;

  @NonNull
  public final TextView vBacking;

  @NonNull
  public final TextView vBp;

  @NonNull
  public final LinearLayout volumeContainer;

  @NonNull
  public final YYLinearLayout volumeLayout;

  @NonNull
  public final AppCompatImageView volumeReset;

  /**
   * Stores the views as given without checks; bind is the path that checks each one is present
   * before calling this.
   */
  public DialogSongAutoPlaySettingsBinding(@NonNull YYConstraintLayout rootView,
      @NonNull SeekBarItemBinding aPickLayout, @NonNull SeekBarItemBinding accompanyLayout,
      @NonNull SeekBarItemBinding bPickLayout, @NonNull LinearLayout backingStateLayout,
      @NonNull SwitchCompat backingSwitch, @NonNull TabsItemBinding chordKeyTypeLayout,
      @NonNull LinearLayout countInSoundLayout, @NonNull SwitchCompat countInSoundSwitch,
      @NonNull LinearLayout landscapeStateLayout, @NonNull SwitchCompat landscapeSwitch,
      @NonNull LinearLayout leadStateLayout, @NonNull SwitchCompat leadSwitch,
      @NonNull TabsItemBinding natationStyleLayout, @NonNull YYLinearLayout presetLayout,
      @NonNull LinearLayout trackSettingLayout, @NonNull View v0, @NonNull Barrier v1,
      @NonNull TextView vAp, @NonNull TextView vBacking, @NonNull TextView vBp,
      @NonNull LinearLayout volumeContainer, @NonNull YYLinearLayout volumeLayout,
      @NonNull AppCompatImageView volumeReset) {
    this.rootView = rootView;
    this.aPickLayout = aPickLayout;
    this.accompanyLayout = accompanyLayout;
    this.bPickLayout = bPickLayout;
    this.backingStateLayout = backingStateLayout;
    this.backingSwitch = backingSwitch;
    this.chordKeyTypeLayout = chordKeyTypeLayout;
    this.countInSoundLayout = countInSoundLayout;
    this.countInSoundSwitch = countInSoundSwitch;
    this.landscapeStateLayout = landscapeStateLayout;
    this.landscapeSwitch = landscapeSwitch;
    this.leadStateLayout = leadStateLayout;
    this.leadSwitch = leadSwitch;
    this.natationStyleLayout = natationStyleLayout;
    this.presetLayout = presetLayout;
    this.trackSettingLayout = trackSettingLayout;
    this.v0 = v0;
    this.v1 = v1;
    this.vAp = vAp;
    this.vBacking = vBacking;
    this.vBp = vBp;
    this.volumeContainer = volumeContainer;
    this.volumeLayout = volumeLayout;
    this.volumeReset = volumeReset;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongAutoPlaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent only lending layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_song_auto_play_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongAutoPlaySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the failed view; lookups
    // run in field order, so with two absent views only the earlier is reported, e.g. if both
    // a_pick_layout and volume_reset are missing, the message names a_pick_layout.
    missingId: {
      id = R.id.a_pick_layout;
      // findChildViewById searches the views below the root, not the root itself; the match is
      // kept as a plain View since only its wrapper binding is stored.
      View aPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (aPickLayout == null) {
        break missingId;
      }
      // The nested binding is built from this row's root right after it is found, before the next
      // lookup runs.
      SeekBarItemBinding binding_aPickLayout = SeekBarItemBinding.bind(aPickLayout);

      id = R.id.accompany_layout;
      View accompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyLayout == null) {
        break missingId;
      }
      SeekBarItemBinding binding_accompanyLayout = SeekBarItemBinding.bind(accompanyLayout);

      id = R.id.b_pick_layout;
      View bPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (bPickLayout == null) {
        break missingId;
      }
      SeekBarItemBinding binding_bPickLayout = SeekBarItemBinding.bind(bPickLayout);

      id = R.id.backing_state_layout;
      // From here on, plain views are found and stored directly with no wrapper binding, until
      // chord_key_type_layout.
      LinearLayout backingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (backingStateLayout == null) {
        break missingId;
      }

      id = R.id.backing_switch;
      SwitchCompat backingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (backingSwitch == null) {
        break missingId;
      }

      id = R.id.chord_key_type_layout;
      View chordKeyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordKeyTypeLayout == null) {
        break missingId;
      }
      TabsItemBinding binding_chordKeyTypeLayout = TabsItemBinding.bind(chordKeyTypeLayout);

      // The id spelling cound_ differs from the countInSound field names; the lookup uses the id.
      id = R.id.cound_in_sound_layout;
      LinearLayout countInSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (countInSoundLayout == null) {
        break missingId;
      }

      id = R.id.cound_in_sound_switch;
      SwitchCompat countInSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (countInSoundSwitch == null) {
        break missingId;
      }

      id = R.id.landscape_state_layout;
      LinearLayout landscapeStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (landscapeStateLayout == null) {
        break missingId;
      }

      id = R.id.landscape_switch;
      SwitchCompat landscapeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSwitch == null) {
        break missingId;
      }

      id = R.id.lead_state_layout;
      LinearLayout leadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadStateLayout == null) {
        break missingId;
      }

      id = R.id.lead_switch;
      SwitchCompat leadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leadSwitch == null) {
        break missingId;
      }

      id = R.id.natation_style_layout;
      View natationStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (natationStyleLayout == null) {
        break missingId;
      }
      TabsItemBinding binding_natationStyleLayout = TabsItemBinding.bind(natationStyleLayout);

      // The result is assigned to a YYLinearLayout, so the view with this id must be of that type;
      // a mismatch throws ClassCastException at this assignment rather than reaching the null
      // check.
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

      id = R.id.v_ap;
      TextView vAp = ViewBindings.findChildViewById(rootView, id);
      if (vAp == null) {
        break missingId;
      }

      id = R.id.v_backing;
      TextView vBacking = ViewBindings.findChildViewById(rootView, id);
      if (vBacking == null) {
        break missingId;
      }

      id = R.id.v_bp;
      TextView vBp = ViewBindings.findChildViewById(rootView, id);
      if (vBp == null) {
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

      id = R.id.volume_reset;
      AppCompatImageView volumeReset = ViewBindings.findChildViewById(rootView, id);
      if (volumeReset == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if bind
      // is given a view that is not a YYConstraintLayout.
      return new DialogSongAutoPlaySettingsBinding((YYConstraintLayout) rootView,
          binding_aPickLayout, binding_accompanyLayout, binding_bPickLayout, backingStateLayout,
          backingSwitch, binding_chordKeyTypeLayout, countInSoundLayout, countInSoundSwitch,
          landscapeStateLayout, landscapeSwitch, leadStateLayout, leadSwitch,
          binding_natationStyleLayout, presetLayout, trackSettingLayout, v0, v1, vAp, vBacking, vBp,
          volumeContainer, volumeLayout, volumeReset);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so callers see a
    // NullPointerException carrying that readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
