/*
 * Collects typed references to the activity_hush_x_settings layout: device name, type and serial
 * number texts, paired ble and mcu version, upgrade and tip views, a disconnect button, an otg
 * connecting text and group, two divider views, an icon and the nested title. Either inflate
 * overload creates the layout and passes the root to bind. bind performs all 22 child lookups in a
 * fixed order and constructs the binding only after every one succeeds. The first missing ID stops
 * binding with a NullPointerException naming that ID, so every field of a built instance refers to
 * a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class HushXSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bleDisableUpgradeTips;

  @NonNull
  public final TextView bleLatestVersion;

  /**
   * The container for the ble upgrade views, typed as ConstraintLayout so its own layout methods
   * can be used.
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
  public final TextView deviceName;

  /**
   * Looked up under R.id.device_s_n.
   */
  @NonNull
  public final TextView deviceSerialNumber;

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

  /**
   * Looked up under R.id.muc_upgrade_layout, and mucVersionText under R.id.muc_version_text,
   * unlike the mcu_ IDs used for the neighbouring fields.
   */
  @NonNull
  public final ConstraintLayout mucUpgradeLayout;

  @NonNull
  public final TextView mucVersionText;

  @NonNull
  public final TextView otgConnecting;

  /**
   * A ConstraintLayout Group helper; it is found by ID like any other child and is non-null once
   * bound.
   */
  @NonNull
  public final Group otgConnectingGroup;

  /**
   * A nested binding built from the view with ID title_layout, unlike ChangeEmailBinding and
   * DedToolsBinding, which look up R.id.title.
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Looked up under R.id.v2, and leftDivider and rightDivider under R.id.v_l and R.id.v_r.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  /**
   * Many parameters share the type TextView, so swapping two arguments in the call at the end of
   * bind still compiles but attaches a field to the wrong view. The order here must match that
   * call exactly.
   */
  public HushXSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bleDisableUpgradeTips, @NonNull TextView bleLatestVersion,
      @NonNull ConstraintLayout bleUpgradeLayout, @NonNull YYButton bleUpgradeView,
      @NonNull TextView bleVersionText, @NonNull TextView bleVersionView,
      @NonNull TextView deviceName, @NonNull TextView deviceSerialNumber,
      @NonNull TextView deviceType, @NonNull YYButton disconnectedButton,
      @NonNull TextView mcuDisableUpgradeTips, @NonNull TextView mcuLatestVersion,
      @NonNull YYButton mcuUpgradeView, @NonNull TextView mcuVersionView,
      @NonNull ConstraintLayout mucUpgradeLayout, @NonNull TextView mucVersionText,
      @NonNull TextView otgConnecting, @NonNull Group otgConnectingGroup,
      @NonNull TitleBinding title, @NonNull AppCompatImageView secondIcon,
      @NonNull View leftDivider, @NonNull View rightDivider) {
    this.root = root;
    this.bleDisableUpgradeTips = bleDisableUpgradeTips;
    this.bleLatestVersion = bleLatestVersion;
    this.bleUpgradeLayout = bleUpgradeLayout;
    this.bleUpgradeView = bleUpgradeView;
    this.bleVersionText = bleVersionText;
    this.bleVersionView = bleVersionView;
    this.deviceName = deviceName;
    this.deviceSerialNumber = deviceSerialNumber;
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
    this.title = title;
    this.secondIcon = secondIcon;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HushXSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HushXSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it; false leaves
    // the root unattached but with params from parent.
    View root = inflater.inflate(R.layout.activity_hush_x_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HushXSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling ViewBindings.findChildViewById, which searches below
    // rootView and not rootView itself. A null result breaks to the throw with id still holding
    // the ID that failed.
    missingId: {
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

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The serial number view uses the ID device_s_n; the field name differs, so a layout rename
      // must change this ID line, not the field.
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
      Group otgConnectingGroup = ViewBindings.findChildViewById(rootView, id);
      if (otgConnectingGroup == null) {
        break missingId;
      }

      // The title is found by title_layout; a layout that uses the ID title instead would fail
      // here.
      id = R.id.title_layout;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built immediately, so it exists before the v2, v_l and v_r checks,
      // which can still throw afterwards.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.v2;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.v_l;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.v_r;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all 22
      // lookups succeed.
      return new HushXSettingsBinding((ConstraintLayout) rootView, bleDisableUpgradeTips,
          bleLatestVersion, bleUpgradeLayout, bleUpgradeView, bleVersionText, bleVersionView,
          deviceName, deviceSerialNumber, deviceType, disconnectedButton, mcuDisableUpgradeTips,
          mcuLatestVersion, mcuUpgradeView, mcuVersionView, mucUpgradeLayout, mucVersionText,
          otgConnecting, otgConnectingGroup, binding_title, secondIcon, leftDivider, rightDivider);
    }
    // Reached only through a break; for example, a missing v_r view yields a message with
    // R.id.v_r's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
