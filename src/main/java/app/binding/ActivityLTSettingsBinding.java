/*
 * Gives typed access to the activity_l_t_settings layout, a ConstraintLayout screen with version
 * texts, upgrade buttons, device details, a disconnect button and an included title section. The
 * inflate overloads build the tree and pass its root to bind. bind looks up twenty-three children
 * in a fixed order, wraps title_layout in TitleBinding, and throws on the first id it cannot find.
 * Either all final fields are filled by the constructor or no instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLTSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bleDisableUpgradeTips;

  @NonNull
  public final TextView bleLatestVersion;

  @NonNull
  public final ConstraintLayout bleUpgradeLayout;

  @NonNull
  public final YYButton bleUpgradeView;

  @NonNull
  public final TextView bleVersionText;

  @NonNull
  public final TextView bleVersionView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSN;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final YYButton disconnectedButton;

  @NonNull
  public final TextView mcuDisableUpgradeTips;

  @NonNull
  public final TextView mcuLatestVersion;

  @NonNull
  public final YYButton mcuUpgradeView;

  @NonNull
  public final TextView mcuVersionView;

  @NonNull
  public final ConstraintLayout mucUpgradeLayout;

  @NonNull
  public final TextView mucVersionText;

  @NonNull
  public final TextView otgConnecting;

  /**
   * A ConstraintLayout Group is a helper that applies settings such as visibility to the views it
   * references; here it is found and held like any other child.
   */
  @NonNull
  public final Group otgConnectingGroup;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final AppCompatImageView v2;

  /**
   * vL and vR are typed as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View vL;

  @NonNull
  public final View vR;

  /**
   * deviceSN and deviceSerialNumber come from different ids, device_s_n and device_serial_number,
   * so the layout must contain both or bind throws.
   */
  @NonNull
  public final TextView deviceSerialNumber;

  /**
   * Parameters are positional and many share the TextView type. A reordering that does not match
   * the argument list in bind still compiles but puts views into the wrong fields.
   */
  public ActivityLTSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bleDisableUpgradeTips, @NonNull TextView bleLatestVersion,
      @NonNull ConstraintLayout bleUpgradeLayout, @NonNull YYButton bleUpgradeView,
      @NonNull TextView bleVersionText, @NonNull TextView bleVersionView,
      @NonNull TextView deviceName, @NonNull TextView deviceSN, @NonNull TextView deviceType,
      @NonNull YYButton disconnectedButton, @NonNull TextView mcuDisableUpgradeTips,
      @NonNull TextView mcuLatestVersion, @NonNull YYButton mcuUpgradeView,
      @NonNull TextView mcuVersionView, @NonNull ConstraintLayout mucUpgradeLayout,
      @NonNull TextView mucVersionText, @NonNull TextView otgConnecting,
      @NonNull Group otgConnectingGroup, @NonNull TitleBinding titleLayout,
      @NonNull AppCompatImageView v2, @NonNull View v_l, @NonNull View v_r,
      @NonNull TextView deviceSerialNumber) {
    this.root = root;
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
    this.titleLayout = titleLayout;
    this.v2 = v2;
    // The constructor parameters v_l and v_r are stored in the fields vL and vR.
    this.vL = v_l;
    this.vR = v_r;
    this.deviceSerialNumber = deviceSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLTSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLTSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_l_t_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLTSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last id that was looked up, which after a break is exactly the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.ble_disable_upgrade_tips;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class raises ClassCastException rather than
      // the missing-view exception.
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
      // Lookups follow the field order, so when several ids are absent the message names the first
      // of them in this sequence. For example, if ble_upgrade_layout and device_type are both
      // gone, only ble_upgrade_layout is reported.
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

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_s_n;
      TextView deviceSN = ViewBindings.findChildViewById(rootView, id);
      if (deviceSN == null) {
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

      id = R.id.mcu_disable_upgrade_tips;
      TextView mcuDisableUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (mcuDisableUpgradeTips == null) {
        break missingId;
      }

      id = R.id.mcu_latest_version;
      TextView mcuLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (mcuLatestVersion == null) {
        break missingId;
      }

      id = R.id.mcu_upgrade_view;
      YYButton mcuUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (mcuUpgradeView == null) {
        break missingId;
      }

      id = R.id.mcu_version_view;
      TextView mcuVersionView = ViewBindings.findChildViewById(rootView, id);
      if (mcuVersionView == null) {
        break missingId;
      }

      id = R.id.muc_upgrade_layout;
      ConstraintLayout mucUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mucUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.muc_version_text;
      TextView mucVersionText = ViewBindings.findChildViewById(rootView, id);
      if (mucVersionText == null) {
        break missingId;
      }

      id = R.id.otg_connecting;
      TextView otgConnecting = ViewBindings.findChildViewById(rootView, id);
      if (otgConnecting == null) {
        break missingId;
      }

      id = R.id.otg_connecting_group;
      // The Group must itself carry the otg_connecting_group id in the layout; the views it
      // references are not checked here except through their own lookups.
      Group otgConnectingGroup = ViewBindings.findChildViewById(rootView, id);
      if (otgConnectingGroup == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The included title is found as a plain View and then bound, so its own class is decided by
      // TitleBinding, which casts it to Title.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // TitleBinding.bind checks fourteen inner ids of its own, so a failure here reports an inner
      // id, such as back or menu, rather than title_layout.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.v2;
      AppCompatImageView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_l;
      View vL = ViewBindings.findChildViewById(rootView, id);
      if (vL == null) {
        break missingId;
      }

      id = R.id.v_r;
      View vR = ViewBindings.findChildViewById(rootView, id);
      if (vR == null) {
        break missingId;
      }

      id = R.id.device_serial_number;
      TextView deviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNumber == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly;
      // binding_titleLayout is passed in place of the raw title view.
      return new ActivityLTSettingsBinding((ConstraintLayout) rootView, bleDisableUpgradeTips,
          bleLatestVersion, bleUpgradeLayout, bleUpgradeView, bleVersionText, bleVersionView,
          deviceName, deviceSN, deviceType, disconnectedButton, mcuDisableUpgradeTips,
          mcuLatestVersion, mcuUpgradeView, mcuVersionView, mucUpgradeLayout, mucVersionText,
          otgConnecting, otgConnectingGroup, binding_titleLayout, v2, vL, vR, deviceSerialNumber);
    }
    // Building the message needs rootView's resources, and getResourceName resolves the id to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
