/*
 * Binds the activity_ded260_settings layout, a ConstraintLayout root with twenty-nine child ids,
 * into one object so screen code reads and updates the views through fields. inflate builds the
 * view tree and calls bind, which resolves each id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Most children are cast to
 * concrete widget types. title_layout is instead wrapped by TitleBinding.bind into a nested
 * binding, and the two divider ids are kept as plain View. The constructor only stores its
 * arguments, so bind is the path that guarantees every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final YYLinearLayout autoPowerOffLayout;

  public final TextView autoPowerOffTime;

  public final TextView bleDisableUpgradeTips;

  public final TextView bleLatestVersion;

  public final ConstraintLayout bleUpgradeLayout;

  public final YYButton bleUpgradeView;

  public final TextView bleVersionText;

  public final TextView bleVersionView;

  public final TextView deviceName;

  /**
   * Filled from id device_s_n; deviceSn further down is a separate field filled from device_sn,
   * and bind requires both ids to be present.
   */
  public final TextView deviceSN;

  public final TextView deviceType;

  public final YYButton disconnectedButton;

  /**
   * Filled from the id v11.
   */
  public final TextView extraVersion;

  /**
   * Filled from the id v2.
   */
  public final AppCompatImageView icon;

  public final TextView mcuDisableUpgradeTips;

  public final TextView mcuLatestVersion;

  public final YYButton mcuUpgradeView;

  public final TextView mcuVersionView;

  /**
   * Looked up under muc_upgrade_layout, and mucVersionText under muc_version_text, so those ids
   * must keep the muc spelling while the neighbouring fields use mcu ids.
   */
  public final ConstraintLayout mucUpgradeLayout;

  public final TextView mucVersionText;

  public final TextView otgConnecting;

  /**
   * A ConstraintLayout Group, so setting its visibility also applies to every view it references.
   */
  public final Group otgConnectingGroup;

  public final TextView programUpgradeTips;

  /**
   * Plain View with no cast, filled from id v_l; rightDivider below works the same way with v_r.
   */
  public final View leftDivider;

  public final View rightDivider;

  /**
   * Holds the binding that TitleBinding.bind returns for the view under title_layout, not that
   * view itself.
   */
  public final TitleBinding titleLayout;

  public final TextView toneCurrentVersion;

  public final TextView toneLatestVersion;

  public final TextView deviceSn;

  /**
   * Parameter order differs from field order: extraVersion, icon, the two dividers and deviceSn
   * come after toneLatestVersion. Many parameters are TextView, so a misordered call compiles but
   * binds the wrong views.
   */
  public SettingsActivityBinding(ConstraintLayout rootView,
      YYLinearLayout autoPowerOffLayout, TextView autoPowerOffTime,
      TextView bleDisableUpgradeTips, TextView bleLatestVersion,
      ConstraintLayout bleUpgradeLayout, YYButton bleUpgradeView,
      TextView bleVersionText, TextView bleVersionView,
      TextView deviceName, TextView deviceSN, TextView deviceType,
      YYButton disconnectedButton, TextView mcuDisableUpgradeTips,
      TextView mcuLatestVersion, YYButton mcuUpgradeView,
      TextView mcuVersionView, ConstraintLayout mucUpgradeLayout,
      TextView mucVersionText, TextView otgConnecting,
      Group otgConnectingGroup, TextView programUpgradeTips,
      TitleBinding titleLayout, TextView toneCurrentVersion,
      TextView toneLatestVersion, TextView extraVersion,
      AppCompatImageView icon, View leftDivider, View rightDivider, TextView deviceSn) {
    this.rootView = rootView;
    this.autoPowerOffLayout = autoPowerOffLayout;
    this.autoPowerOffTime = autoPowerOffTime;
    this.bleDisableUpgradeTips = bleDisableUpgradeTips;
    this.bleLatestVersion = bleLatestVersion;
    this.bleUpgradeLayout = bleUpgradeLayout;
    this.bleUpgradeView = bleUpgradeView;
    this.bleVersionText = bleVersionText;
    this.bleVersionView = bleVersionView;
    this.deviceName = deviceName;
    this.deviceSN = deviceSN;
    this.deviceType = deviceType;
    this.disconnectedButton = disconnectedButton;
    this.mcuDisableUpgradeTips = mcuDisableUpgradeTips;
    this.mcuLatestVersion = mcuLatestVersion;
    this.mcuUpgradeView = mcuUpgradeView;
    this.mcuVersionView = mcuVersionView;
    this.mucUpgradeLayout = mucUpgradeLayout;
    this.mucVersionText = mucVersionText;
    this.otgConnecting = otgConnecting;
    this.otgConnectingGroup = otgConnectingGroup;
    this.programUpgradeTips = programUpgradeTips;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.titleLayout = titleLayout;
    this.toneCurrentVersion = toneCurrentVersion;
    this.toneLatestVersion = toneLatestVersion;
    this.extraVersion = extraVersion;
    this.icon = icon;
    this.deviceSn = deviceSn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no parent-derived layout parameters,
   * and the null parent never reaches addView.
   */
  public static SettingsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false; parent, when given, only supplies layout
   * parameters. Attachment is done afterwards by addView, so passing true with a null parent
   * throws NullPointerException.
   */
  public static SettingsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ded260_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsActivityBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // For example, if every id up to otg_connecting is found but otg_connecting_group is not, id
    // holds R.id.otg_connecting_group at the break, and the later lookups, starting with
    // title_layout, never run.
    missingId: {
      id = R.id.auto_power_off_layout;
      YYLinearLayout autoPowerOffLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoPowerOffLayout == null) {
        break missingId;
      }

      id = R.id.auto_power_off_time;
      TextView autoPowerOffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoPowerOffTime == null) {
        break missingId;
      }

      id = R.id.ble_disable_upgrade_tips;
      TextView bleDisableUpgradeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bleDisableUpgradeTips == null) {
        break missingId;
      }

      id = R.id.ble_latest_version;
      TextView bleLatestVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bleLatestVersion == null) {
        break missingId;
      }

      id = R.id.ble_upgrade_layout;
      ConstraintLayout bleUpgradeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.ble_upgrade_view;
      YYButton bleUpgradeView = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeView == null) {
        break missingId;
      }

      id = R.id.ble_version_text;
      TextView bleVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bleVersionText == null) {
        break missingId;
      }

      id = R.id.ble_version_view;
      TextView bleVersionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bleVersionView == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_s_n;
      TextView deviceSN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceSN == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.disconnected_button;
      YYButton disconnectedButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton == null) {
        break missingId;
      }

      id = R.id.mcu_disable_upgrade_tips;
      TextView mcuDisableUpgradeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mcuDisableUpgradeTips == null) {
        break missingId;
      }

      id = R.id.mcu_latest_version;
      TextView mcuLatestVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mcuLatestVersion == null) {
        break missingId;
      }

      id = R.id.mcu_upgrade_view;
      YYButton mcuUpgradeView = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (mcuUpgradeView == null) {
        break missingId;
      }

      id = R.id.mcu_version_view;
      TextView mcuVersionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mcuVersionView == null) {
        break missingId;
      }

      id = R.id.muc_upgrade_layout;
      ConstraintLayout mucUpgradeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mucUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.muc_version_text;
      TextView mucVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mucVersionText == null) {
        break missingId;
      }

      id = R.id.otg_connecting;
      TextView otgConnecting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otgConnecting == null) {
        break missingId;
      }

      id = R.id.otg_connecting_group;
      Group otgConnectingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (otgConnectingGroup == null) {
        break missingId;
      }

      id = R.id.program_upgrade_tips;
      TextView programUpgradeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (programUpgradeTips == null) {
        break missingId;
      }

      // title_layout is fetched as a plain View and checked for null first; conversion to a
      // binding happens only after that check.
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // There is no try block here, so any exception TitleBinding.bind throws propagates out of
      // this bind unchanged and skips the missingId message below.
      TitleBinding titleLayout = TitleBinding.bind(titleLayoutView);

      id = R.id.tone_current_version;
      TextView toneCurrentVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toneCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tone_latest_version;
      TextView toneLatestVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toneLatestVersion == null) {
        break missingId;
      }

      id = R.id.v11;
      TextView extraVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraVersion == null) {
        break missingId;
      }

      id = R.id.v2;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.v_l;
      // No cast, so the lookup succeeds for any view type with this id.
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.v_r;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.device_sn;
      // findChildViewById is generic in its return type, so assigning to TextView needs no
      // explicit cast; a view of another type still fails with ClassCastException at this
      // assignment.
      TextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field declarations; the root
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SettingsActivityBinding((ConstraintLayout) rootView, autoPowerOffLayout,
          autoPowerOffTime, bleDisableUpgradeTips, bleLatestVersion, bleUpgradeLayout,
          bleUpgradeView, bleVersionText, bleVersionView, deviceName, deviceSN, deviceType,
          disconnectedButton, mcuDisableUpgradeTips, mcuLatestVersion, mcuUpgradeView, mcuVersionView,
          mucUpgradeLayout, mucVersionText, otgConnecting, otgConnectingGroup, programUpgradeTips,
          titleLayout, toneCurrentVersion, toneLatestVersion, extraVersion, icon,
          leftDivider, rightDivider, deviceSn);
    }
    // Reached only by a break; getResourceName gives the readable name of the id that was assigned
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
