/*
 * Binds the settings panel layout, whose root is a NestedScrollView, to seventeen required
 * children. inflate hands the inflated root to bind, which resolves the children in a fixed order.
 * Two children, mic_layout and volume_layout, are included sub-layouts that each get their own
 * SeekBarItemBinding2, so the two seek-bar rows are separate binding objects of one type. A
 * missing child ends binding with an exception that names its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;

public final class FkBasicModeSettingsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView currentSoundBank;

  /**
   * Bound from the id key, not key_text; keyMinus and keyPlus come from key_minus and key_plus.
   */
  @NonNull
  public final TextView keyText;

  @NonNull
  public final YYFrameLayout keyMinus;

  @NonNull
  public final YYFrameLayout keyPlus;

  @NonNull
  public final YYButton metronomeBpm;

  @NonNull
  public final LinearLayout metronomeLayout;

  @NonNull
  public final YYButton metronomeSignature;

  @NonNull
  public final SwitchCompat metronomeSwitch;

  @NonNull
  public final LinearLayout micEffectLayout;

  @NonNull
  public final SwitchCompat micEffectSwitch;

  /**
   * A nested binding over the view with id mic_layout; volumeLayout has the same type but wraps a
   * different included view.
   */
  @NonNull
  public final SeekBarItemBinding2 micLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreSoundToneView;

  @NonNull
  public final RecyclerView soundBankList;

  @NonNull
  public final TextView vs1View;

  @NonNull
  public final TextView vs2View;

  @NonNull
  public final SeekBarItemBinding2 volumeLayout;

  /**
   * Seventeen views go in by position and several share a type (two SwitchCompat, two YYButton,
   * four TextView besides two SeekBarItemBinding2), so arguments must follow field order; a swap
   * still compiles.
   */
  public FkBasicModeSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView currentSoundBank, @NonNull TextView keyText,
      @NonNull YYFrameLayout keyMinus, @NonNull YYFrameLayout keyPlus,
      @NonNull YYButton metronomeBpm, @NonNull LinearLayout metronomeLayout,
      @NonNull YYButton metronomeSignature, @NonNull SwitchCompat metronomeSwitch,
      @NonNull LinearLayout micEffectLayout, @NonNull SwitchCompat micEffectSwitch,
      @NonNull SeekBarItemBinding2 micLayout, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreSoundToneView, @NonNull RecyclerView soundBankList,
      @NonNull TextView vs1View, @NonNull TextView vs2View,
      @NonNull SeekBarItemBinding2 volumeLayout) {
    this.rootView = rootView;
    this.currentSoundBank = currentSoundBank;
    this.keyText = keyText;
    this.keyMinus = keyMinus;
    this.keyPlus = keyPlus;
    this.metronomeBpm = metronomeBpm;
    this.metronomeLayout = metronomeLayout;
    this.metronomeSignature = metronomeSignature;
    this.metronomeSwitch = metronomeSwitch;
    this.micEffectLayout = micEffectLayout;
    this.micEffectSwitch = micEffectSwitch;
    this.micLayout = micLayout;
    this.moreLayout = moreLayout;
    this.moreSoundToneView = moreSoundToneView;
    this.soundBankList = soundBankList;
    this.vs1View = vs1View;
    this.vs2View = vs2View;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here, so callers always state a parent and an attach
   * flag; the parent may be null when the flag is false.
   */
  @NonNull
  public static FkBasicModeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the NestedScrollView root itself; a true flag adds it
    // by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fk_basic_mode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkBasicModeSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.current_sound_bank;
      TextView currentSoundBank = ViewBindings.findChildViewById(rootView, id);
      if (currentSoundBank == null) {
        break missingId;
      }

      id = R.id.key;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.key_minus;
      YYFrameLayout keyMinus = ViewBindings.findChildViewById(rootView, id);
      if (keyMinus == null) {
        break missingId;
      }

      id = R.id.key_plus;
      YYFrameLayout keyPlus = ViewBindings.findChildViewById(rootView, id);
      if (keyPlus == null) {
        break missingId;
      }

      id = R.id.metronome_bpm;
      YYButton metronomeBpm = ViewBindings.findChildViewById(rootView, id);
      if (metronomeBpm == null) {
        break missingId;
      }

      id = R.id.metronome_layout;
      LinearLayout metronomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (metronomeLayout == null) {
        break missingId;
      }

      id = R.id.metronome_signature;
      YYButton metronomeSignature = ViewBindings.findChildViewById(rootView, id);
      if (metronomeSignature == null) {
        break missingId;
      }

      id = R.id.metronome_switch;
      // The assignment casts whatever view has this id, so a non-SwitchCompat view here throws
      // ClassCastException instead of reporting a missing id.
      SwitchCompat metronomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (metronomeSwitch == null) {
        break missingId;
      }

      id = R.id.mic_effect_layout;
      LinearLayout micEffectLayout = ViewBindings.findChildViewById(rootView, id);
      if (micEffectLayout == null) {
        break missingId;
      }

      id = R.id.mic_effect_switch;
      SwitchCompat micEffectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (micEffectSwitch == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      // Kept as a View only long enough to check that it is present and pass it to
      // SeekBarItemBinding2.bind; an exception thrown inside that call is not caught and leaves
      // this method as it is.
      View micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 binding_micLayout = SeekBarItemBinding2.bind(micLayout);

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_sound_tone_view;
      TextView moreSoundToneView = ViewBindings.findChildViewById(rootView, id);
      if (moreSoundToneView == null) {
        break missingId;
      }

      id = R.id.sound_bank_list;
      RecyclerView soundBankList = ViewBindings.findChildViewById(rootView, id);
      if (soundBankList == null) {
        break missingId;
      }

      // v_s_1 and v_s_2 feed vs1View and vs2View and are checked in that order, so if both are
      // absent the message names v_s_1.
      id = R.id.v_s_1;
      TextView vs1View = ViewBindings.findChildViewById(rootView, id);
      if (vs1View == null) {
        break missingId;
      }

      id = R.id.v_s_2;
      TextView vs2View = ViewBindings.findChildViewById(rootView, id);
      if (vs2View == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      // Checked last, so reaching this lookup means all sixteen earlier children were found.
      View volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 binding_volumeLayout = SeekBarItemBinding2.bind(volumeLayout);

      // The cast requires bind's root to be a NestedScrollView; the root of another layout type
      // throws ClassCastException here.
      return new FkBasicModeSettingsBinding((NestedScrollView) rootView, currentSoundBank, keyText,
          keyMinus, keyPlus, metronomeBpm, metronomeLayout, metronomeSignature, metronomeSwitch,
          micEffectLayout, micEffectSwitch, binding_micLayout, moreLayout, moreSoundToneView,
          soundBankList, vs1View, vs2View, binding_volumeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
