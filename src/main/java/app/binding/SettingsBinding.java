/*
 * Holds typed references to the views of the activity_g1_settings layout, including nested
 * bindings for included rows. The static inflate methods create the tree and hand its root to
 * bind. bind looks up each required child in a fixed order, wraps the volume rows and the title in
 * their own binding classes, and passes everything to the constructor. If any lookup returns null,
 * bind stops and throws with the resource name of that id, so an instance is created only when
 * every view was found. The binding keeps no state besides these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.PickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id a_pick_volume_layout, not pick_volume_layout; the included view is wrapped
   * by SeekBarItemBinding2.bind instead of being stored directly.
   */
  @NonNull
  public final SeekBarItemBinding2 pickVolumeLayout;

  @NonNull
  public final SeekBarItemBinding2 accompanyVolumeLayout;

  @NonNull
  public final YYLinearLayout autoPowerOffLayout;

  @NonNull
  public final TextView autoPowerOffTime;

  /**
   * Bound from b_pick_volume_layout and wrapped in SeekBarItemBinding2, like the pick, accompany,
   * drum and master rows.
   */
  @NonNull
  public final SeekBarItemBinding2 bPickVolumeLayout;

  /**
   * The only row wrapped in SeekBarSwitchBinding instead of SeekBarItemBinding2; its view comes
   * from bass_volume_layout.
   */
  @NonNull
  public final SeekBarSwitchBinding bassVolumeLayout;

  @NonNull
  public final TextView bleDisableUpgradeTips;

  @NonNull
  public final TextView bleLatestVersion;

  /**
   * The ble and ir sections bind parallel sets of ids: disable-upgrade tips, latest version,
   * upgrade layout, upgrade view, version text and version view.
   */
  @NonNull
  public final ConstraintLayout bleUpgradeLayout;

  @NonNull
  public final YYButton bleUpgradeView;

  @NonNull
  public final TextView bleVersionText;

  @NonNull
  public final TextView bleVersionView;

  @NonNull
  public final PickerView bpmPickerView;

  @NonNull
  public final AppCompatImageView bpmTypeIcon;

  @NonNull
  public final YYLinearLayout brightnessLayout;

  @NonNull
  public final TextView brightnessLevel;

  @NonNull
  public final TextView deviceName;

  /**
   * Bound from the id device_s_n.
   */
  @NonNull
  public final TextView deviceSerialNumber;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final YYButton disconnectedButton;

  @NonNull
  public final SeekBarItemBinding2 drumVolumeLayout;

  @NonNull
  public final YYLinearLayout eqInfoLayout;

  @NonNull
  public final TextView eqName;

  /**
   * A SwitchCompat; its checked state lives on the view itself, since this binding only holds the
   * reference.
   */
  @NonNull
  public final SwitchCompat eqSwitch;

  /**
   * Bound from the id factory_reset.
   */
  @NonNull
  public final YYButton factoryResetButton;

  @NonNull
  public final TextView irDisableUpgradeTips;

  @NonNull
  public final TextView irLatestVersion;

  @NonNull
  public final ConstraintLayout irUpgradeLayout;

  @NonNull
  public final YYButton irUpgradeView;

  @NonNull
  public final TextView irVersionText;

  @NonNull
  public final TextView irVersionView;

  @NonNull
  public final LinearLayout lightEmphasisLayout;

  @NonNull
  public final LinearLayout lightRegularLayout;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBarItemBinding2 masterVolumeLayout;

  /**
   * The mcu entries consist only of current and latest version texts, with no upgrade layout or
   * button in this binding.
   */
  @NonNull
  public final TextView mcuCurrentVersion;

  @NonNull
  public final TextView mcuLatestVersion;

  @NonNull
  public final LinearLayout oneHandedLayout;

  @NonNull
  public final TextView otgConnecting;

  /**
   * A ConstraintLayout Group; visibility set on it is applied to each view it references.
   */
  @NonNull
  public final Group otgConnectingGroup;

  @NonNull
  public final TextView programUpgradeTips;

  @NonNull
  public final PickerView rootPickerView;

  /**
   * Bound from s_n_group; like otgConnectingGroup, a Group that passes visibility on to its
   * referenced views.
   */
  @NonNull
  public final Group sNGroup;

  /**
   * Bound from the id s_n_t.
   */
  @NonNull
  public final TextView sNText;

  /**
   * Wraps the view found under title_layout through TitleBinding.bind, so the title's widgets are
   * reached via this nested binding.
   */
  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView v11;

  @NonNull
  public final AppCompatImageView v2;

  @NonNull
  public final YYConstraintLayout v3Layout;

  /**
   * vLine and vRLine come from the ids v_l and v_r.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vRLine;

  /**
   * Looked up last in bind, so a missing name_layout is reported only when every earlier id was
   * found.
   */
  @NonNull
  public final LinearLayout nameLayout;

  public SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBarItemBinding2 pickVolumeLayout,
      @NonNull SeekBarItemBinding2 accompanyVolumeLayout,
      @NonNull YYLinearLayout autoPowerOffLayout, @NonNull TextView autoPowerOffTime,
      @NonNull SeekBarItemBinding2 bPickVolumeLayout,
      @NonNull SeekBarSwitchBinding bassVolumeLayout, @NonNull TextView bleDisableUpgradeTips,
      @NonNull TextView bleLatestVersion,
      @NonNull ConstraintLayout bleUpgradeLayout,
      @NonNull YYButton bleUpgradeView, @NonNull TextView bleVersionText,
      @NonNull TextView bleVersionView, @NonNull PickerView bpmPickerView,
      @NonNull AppCompatImageView bpmTypeIcon, @NonNull YYLinearLayout brightnessLayout,
      @NonNull TextView brightnessLevel, @NonNull TextView deviceName,
      @NonNull TextView deviceSerialNumber, @NonNull TextView deviceType,
      @NonNull YYButton disconnectedButton, @NonNull SeekBarItemBinding2 drumVolumeLayout,
      @NonNull YYLinearLayout eqInfoLayout, @NonNull TextView eqName, @NonNull SwitchCompat eqSwitch,
      @NonNull YYButton factoryResetButton, @NonNull TextView irDisableUpgradeTips,
      @NonNull TextView irLatestVersion,
      @NonNull ConstraintLayout irUpgradeLayout,
      @NonNull YYButton irUpgradeView, @NonNull TextView irVersionText,
      @NonNull TextView irVersionView, @NonNull LinearLayout lightEmphasisLayout,
      @NonNull LinearLayout lightRegularLayout, @NonNull View line,
      @NonNull SeekBarItemBinding2 masterVolumeLayout, @NonNull TextView mcuCurrentVersion,
      @NonNull TextView mcuLatestVersion, @NonNull LinearLayout oneHandedLayout,
      @NonNull TextView otgConnecting, @NonNull Group otgConnectingGroup,
      @NonNull TextView programUpgradeTips, @NonNull PickerView rootPickerView,
      @NonNull Group sNGroup, @NonNull TextView sNText, @NonNull TitleBinding titleLayout,
      @NonNull TextView v11, @NonNull AppCompatImageView v2,
      @NonNull YYConstraintLayout v3Layout, @NonNull View vLine, @NonNull View vRLine,
      @NonNull LinearLayout nameLayout) {
    this.rootView = rootView;
    this.pickVolumeLayout = pickVolumeLayout;
    this.accompanyVolumeLayout = accompanyVolumeLayout;
    this.autoPowerOffLayout = autoPowerOffLayout;
    this.autoPowerOffTime = autoPowerOffTime;
    this.bPickVolumeLayout = bPickVolumeLayout;
    this.bassVolumeLayout = bassVolumeLayout;
    this.bleDisableUpgradeTips = bleDisableUpgradeTips;
    this.bleLatestVersion = bleLatestVersion;
    this.bleUpgradeLayout = bleUpgradeLayout;
    this.bleUpgradeView = bleUpgradeView;
    this.bleVersionText = bleVersionText;
    this.bleVersionView = bleVersionView;
    this.bpmPickerView = bpmPickerView;
    this.bpmTypeIcon = bpmTypeIcon;
    this.brightnessLayout = brightnessLayout;
    this.brightnessLevel = brightnessLevel;
    this.deviceName = deviceName;
    this.deviceSerialNumber = deviceSerialNumber;
    this.deviceType = deviceType;
    this.disconnectedButton = disconnectedButton;
    this.drumVolumeLayout = drumVolumeLayout;
    this.eqInfoLayout = eqInfoLayout;
    this.eqName = eqName;
    this.eqSwitch = eqSwitch;
    this.factoryResetButton = factoryResetButton;
    this.irDisableUpgradeTips = irDisableUpgradeTips;
    this.irLatestVersion = irLatestVersion;
    this.irUpgradeLayout = irUpgradeLayout;
    this.irUpgradeView = irUpgradeView;
    this.irVersionText = irVersionText;
    this.irVersionView = irVersionView;
    this.lightEmphasisLayout = lightEmphasisLayout;
    this.lightRegularLayout = lightRegularLayout;
    this.line = line;
    this.masterVolumeLayout = masterVolumeLayout;
    this.mcuCurrentVersion = mcuCurrentVersion;
    this.mcuLatestVersion = mcuLatestVersion;
    this.oneHandedLayout = oneHandedLayout;
    this.otgConnecting = otgConnecting;
    this.otgConnectingGroup = otgConnectingGroup;
    this.programUpgradeTips = programUpgradeTips;
    this.rootPickerView = rootPickerView;
    this.sNGroup = sNGroup;
    this.sNText = sNText;
    this.titleLayout = titleLayout;
    this.v11 = v11;
    this.v2 = v2;
    this.v3Layout = v3Layout;
    this.vLine = vLine;
    this.vRLine = vRLine;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, not any parent the layout may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make the inflater
    // return parent instead of the layout root; parent still supplies matching layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the message names the view that
    // failed.
    int id;
    // Lookups run in this fixed sequence and stop at the first null. Example: if
    // a_pick_volume_layout, accompany_volume_layout and auto_power_off_layout exist but
    // auto_power_off_time is absent, the fourth check breaks with id still
    // R.id.auto_power_off_time, and later ids are never tried.
    missingId: {
      id = R.id.a_pick_volume_layout;
      View aPickVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aPickVolumeLayout == null) {
        break missingId;
      }
      // A nested row binding is built as soon as its container is found, so
      // SeekBarItemBinding2.bind runs before the later top-level lookups. Anything it throws
      // leaves bind directly rather than through the missing-id path.
      SeekBarItemBinding2 pickVolumeLayout = SeekBarItemBinding2.bind(aPickVolumeLayout);

      id = R.id.accompany_volume_layout;
      View accompanyVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyVolumeLayout == null) {
        break missingId;
      }
      // Local names differ from field names here (accompanyVolumeBinding2 becomes the
      // accompanyVolumeLayout field); the constructor call at the end maps them by position.
      SeekBarItemBinding2 accompanyVolumeBinding2 = SeekBarItemBinding2.bind(accompanyVolumeLayout);

      id = R.id.auto_power_off_layout;
      YYLinearLayout autoPowerOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPowerOffLayout == null) {
        break missingId;
      }

      id = R.id.auto_power_off_time;
      TextView autoPowerOffTime = ViewBindings.findChildViewById(rootView, id);
      if (autoPowerOffTime == null) {
        break missingId;
      }

      id = R.id.b_pick_volume_layout;
      View bPickVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bPickVolumeLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 bPickVolumeBinding2 = SeekBarItemBinding2.bind(bPickVolumeLayout);

      id = R.id.bass_volume_layout;
      View bassVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassVolumeLayout == null) {
        break missingId;
      }
      // bass_volume_layout is wrapped with SeekBarSwitchBinding, unlike the volume rows that use
      // SeekBarItemBinding2.
      SeekBarSwitchBinding bassVolumeBinding = SeekBarSwitchBinding.bind(bassVolumeLayout);

      id = R.id.ble_disable_upgrade_tips;
      TextView bleDisableUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (bleDisableUpgradeTips == null) {
        break missingId;
      }

      id = R.id.ble_latest_version;
      TextView bleLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (bleLatestVersion == null) {
        break missingId;
      }

      id = R.id.ble_upgrade_layout;
      ConstraintLayout bleUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.ble_upgrade_view;
      YYButton bleUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeView == null) {
        break missingId;
      }

      id = R.id.ble_version_text;
      TextView bleVersionText = ViewBindings.findChildViewById(rootView, id);
      if (bleVersionText == null) {
        break missingId;
      }

      id = R.id.ble_version_view;
      TextView bleVersionView = ViewBindings.findChildViewById(rootView, id);
      if (bleVersionView == null) {
        break missingId;
      }

      id = R.id.bpm_picker_view;
      PickerView bpmPickerView = ViewBindings.findChildViewById(rootView, id);
      if (bpmPickerView == null) {
        break missingId;
      }

      id = R.id.bpm_type_icon;
      AppCompatImageView bpmTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bpmTypeIcon == null) {
        break missingId;
      }

      id = R.id.brightness_layout;
      YYLinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.brightness_level;
      TextView brightnessLevel = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLevel == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The layout id device_s_n is stored in the deviceSerialNumber field.
      id = R.id.device_s_n;
      TextView deviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.disconnected_button;
      YYButton disconnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton == null) {
        break missingId;
      }

      id = R.id.drum_volume_layout;
      View drumVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (drumVolumeLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 drumVolumeBinding2 = SeekBarItemBinding2.bind(drumVolumeLayout);

      id = R.id.eq_info_layout;
      YYLinearLayout eqInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqInfoLayout == null) {
        break missingId;
      }

      id = R.id.eq_name;
      TextView eqName = ViewBindings.findChildViewById(rootView, id);
      if (eqName == null) {
        break missingId;
      }

      id = R.id.eq_switch;
      SwitchCompat eqSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eqSwitch == null) {
        break missingId;
      }

      id = R.id.factory_reset;
      YYButton factoryResetButton = ViewBindings.findChildViewById(rootView, id);
      if (factoryResetButton == null) {
        break missingId;
      }

      id = R.id.ir_disable_upgrade_tips;
      TextView irDisableUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (irDisableUpgradeTips == null) {
        break missingId;
      }

      id = R.id.ir_latest_version;
      TextView irLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (irLatestVersion == null) {
        break missingId;
      }

      id = R.id.ir_upgrade_layout;
      ConstraintLayout irUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (irUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.ir_upgrade_view;
      YYButton irUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (irUpgradeView == null) {
        break missingId;
      }

      id = R.id.ir_version_text;
      TextView irVersionText = ViewBindings.findChildViewById(rootView, id);
      if (irVersionText == null) {
        break missingId;
      }

      id = R.id.ir_version_view;
      TextView irVersionView = ViewBindings.findChildViewById(rootView, id);
      if (irVersionView == null) {
        break missingId;
      }

      id = R.id.light_emphasis_layout;
      LinearLayout lightEmphasisLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightEmphasisLayout == null) {
        break missingId;
      }

      id = R.id.light_regular_layout;
      LinearLayout lightRegularLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightRegularLayout == null) {
        break missingId;
      }

      // Fetched as a plain View, so any element type is accepted for line, and likewise for v_l
      // and v_r.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.master_volume_layout;
      View masterVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterVolumeLayout == null) {
        break missingId;
      }
      SeekBarItemBinding2 masterVolumeBinding2 = SeekBarItemBinding2.bind(masterVolumeLayout);

      id = R.id.mcu_current_version;
      TextView mcuCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (mcuCurrentVersion == null) {
        break missingId;
      }

      id = R.id.mcu_latest_version;
      TextView mcuLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (mcuLatestVersion == null) {
        break missingId;
      }

      id = R.id.one_handed_layout;
      LinearLayout oneHandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedLayout == null) {
        break missingId;
      }

      id = R.id.otg_connecting;
      TextView otgConnecting = ViewBindings.findChildViewById(rootView, id);
      if (otgConnecting == null) {
        break missingId;
      }

      id = R.id.otg_connecting_group;
      // A Group is found like any other child because it is itself a View in the layout tree.
      Group otgConnectingGroup = ViewBindings.findChildViewById(rootView, id);
      if (otgConnectingGroup == null) {
        break missingId;
      }

      id = R.id.program_upgrade_tips;
      TextView programUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (programUpgradeTips == null) {
        break missingId;
      }

      id = R.id.root_picker_view;
      PickerView rootPickerView = ViewBindings.findChildViewById(rootView, id);
      if (rootPickerView == null) {
        break missingId;
      }

      id = R.id.s_n_group;
      Group sNGroup = ViewBindings.findChildViewById(rootView, id);
      if (sNGroup == null) {
        break missingId;
      }

      id = R.id.s_n_t;
      TextView sNText = ViewBindings.findChildViewById(rootView, id);
      if (sNText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // TitleBinding.bind receives the included title's root view; titleBinding becomes the
      // titleLayout field.
      TitleBinding titleBinding = TitleBinding.bind(titleLayout);

      id = R.id.v11;
      TextView v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v2;
      AppCompatImageView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      YYConstraintLayout v3Layout = ViewBindings.findChildViewById(rootView, id);
      if (v3Layout == null) {
        break missingId;
      }

      id = R.id.v_l;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_r;
      View vRLine = ViewBindings.findChildViewById(rootView, id);
      if (vRLine == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type (many TextViews, five SeekBarItemBinding2 rows), so a swap would still compile but
      // bind the wrong views. rootView must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SettingsBinding((ConstraintLayout) rootView, pickVolumeLayout, accompanyVolumeBinding2, autoPowerOffLayout, autoPowerOffTime, bPickVolumeBinding2, bassVolumeBinding, bleDisableUpgradeTips, bleLatestVersion, bleUpgradeLayout, bleUpgradeView, bleVersionText, bleVersionView, bpmPickerView, bpmTypeIcon, brightnessLayout, brightnessLevel, deviceName, deviceSerialNumber, deviceType, disconnectedButton, drumVolumeBinding2, eqInfoLayout, eqName, eqSwitch, factoryResetButton, irDisableUpgradeTips, irLatestVersion, irUpgradeLayout, irUpgradeView, irVersionText, irVersionView, lightEmphasisLayout, lightRegularLayout, line, masterVolumeBinding2, mcuCurrentVersion, mcuLatestVersion, oneHandedLayout, otgConnecting, otgConnectingGroup, programUpgradeTips, rootPickerView, sNGroup, sNText, titleBinding, v11, v2, v3Layout, vLine, vRLine, nameLayout);
    }
    // Reached only by a break; getResourceName expands the stored id to its full resource name,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
