/*
 * Binds the activity_medo_settings layout to 27 typed child references under a ConstraintLayout
 * root, one of which is a nested TitleBinding. Both inflate overloads create the tree and pass it
 * to bind. bind resolves every child by ID in a fixed order, stops at the first ID that finds
 * nothing and throws NullPointerException naming it; otherwise it builds the binding in a single
 * constructor call. The references are final, so each binding stays tied to one inflated tree, and
 * inflating again yields a binding over new views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

public final class MedoSettingsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout autoPowerOffLayout;

  /**
   * There are three SwitchCompat fields, each beside a LinearLayout row field: autoPowerOff,
   * hopticFeedback and soundsWithUsb. The binding only holds these views and attaches no listeners
   * to them.
   */
  public final SwitchCompat autoPowerOffSwitch;

  public final ConstraintLayout bleUpgradeLayout;

  public final YYButton bleUpgradeView;

  public final TextView bleVersionText;

  public final TextView bleVersionView;

  public final TextView deviceName;

  /**
   * Bound from R.id.device_s_n.
   */
  public final TextView deviceSn;

  public final TextView deviceType;

  public final TextView deviceVersionView;

  public final YYButton disconnectedButton;

  /**
   * gyroscopeTabs, midiModeTabs and pitchBendScaleTabs are plain LinearLayouts. The binding holds
   * only these containers, not the individual tabs inside them.
   */
  public final LinearLayout gyroscopeTabs;

  public final LinearLayout hopticFeedbackLayout;

  public final SwitchCompat hopticFeedbackSwitch;

  public final LinearLayout midiModeTabs;

  public final TextView otgConnecting;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies to every view it
   * references at once.
   */
  public final Group otgConnectingGroup;

  public final LinearLayout pitchBendScaleTabs;

  public final LinearLayout soundsWithUsbLayout;

  public final SwitchCompat soundsWithUsbSwitch;

  /**
   * Holds the TitleBinding built from the title_layout view, not the view itself.
   */
  public final TitleBinding titleLayout;

  public final YYButton updateView;

  /**
   * versionLayout, versionText, versionIcon, leftView and rightView come from R.id.v1, v11, v2,
   * v_l and v_r. Nothing in those IDs matches the field names, so check bind before renaming
   * either side.
   */
  public final YYConstraintLayout versionLayout;

  public final TextView versionText;

  public final AppCompatImageView versionIcon;

  public final View leftView;

  public final View rightView;

  /**
   * Parameters are positional, and many share a type: eight TextViews, six LinearLayouts, three
   * SwitchCompats and three YYButtons. A call that reorders same-typed arguments still compiles
   * but binds the wrong views, so the call in bind must keep this exact order.
   */
  public MedoSettingsBinding(ConstraintLayout rootView,
      LinearLayout autoPowerOffLayout, SwitchCompat autoPowerOffSwitch,
      ConstraintLayout bleUpgradeLayout, YYButton bleUpgradeView,
      TextView bleVersionText, TextView bleVersionView,
      TextView deviceName, TextView deviceSn, TextView deviceType,
      TextView deviceVersionView, YYButton disconnectedButton,
      LinearLayout gyroscopeTabs, LinearLayout hopticFeedbackLayout,
      SwitchCompat hopticFeedbackSwitch, LinearLayout midiModeTabs,
      TextView otgConnecting, Group otgConnectingGroup,
      LinearLayout pitchBendScaleTabs, LinearLayout soundsWithUsbLayout,
      SwitchCompat soundsWithUsbSwitch, TitleBinding titleLayout,
      YYButton updateView, YYConstraintLayout versionLayout,
      TextView versionText, AppCompatImageView versionIcon,
      View leftView, View rightView) {
    this.rootView = rootView;
    this.autoPowerOffLayout = autoPowerOffLayout;
    this.autoPowerOffSwitch = autoPowerOffSwitch;
    this.bleUpgradeLayout = bleUpgradeLayout;
    this.bleUpgradeView = bleUpgradeView;
    this.bleVersionText = bleVersionText;
    this.bleVersionView = bleVersionView;
    this.deviceName = deviceName;
    this.deviceSn = deviceSn;
    this.deviceType = deviceType;
    this.deviceVersionView = deviceVersionView;
    this.disconnectedButton = disconnectedButton;
    this.gyroscopeTabs = gyroscopeTabs;
    this.hopticFeedbackLayout = hopticFeedbackLayout;
    this.hopticFeedbackSwitch = hopticFeedbackSwitch;
    this.midiModeTabs = midiModeTabs;
    this.otgConnecting = otgConnecting;
    this.otgConnectingGroup = otgConnectingGroup;
    this.pitchBendScaleTabs = pitchBendScaleTabs;
    this.soundsWithUsbLayout = soundsWithUsbLayout;
    this.soundsWithUsbSwitch = soundsWithUsbSwitch;
    this.titleLayout = titleLayout;
    this.updateView = updateView;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
    this.versionIcon = versionIcon;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params derived from a
   * parent.
   */
  public static MedoSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attach false. The root is
   * then added explicitly when attachToParent is true, which requires a non-null parent.
   */
  public static MedoSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medo_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MedoSettingsBinding bind(View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Every lookup that returns null breaks out here with id still set. For example, if the first
    // twenty lookups succeed and title_layout is absent, id is R.id.title_layout at the break, the
    // message names it, and update_view through v_r are never searched.
    missingId: {
      id = R.id.auto_power_off_layout;
      LinearLayout autoPowerOffLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoPowerOffLayout == null) {
        break missingId;
      }

      id = R.id.auto_power_off_switch;
      SwitchCompat autoPowerOffSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoPowerOffSwitch == null) {
        break missingId;
      }

      id = R.id.ble_upgrade_layout;
      ConstraintLayout bleUpgradeLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.ble_upgrade_view;
      YYButton bleUpgradeView = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeView == null) {
        break missingId;
      }

      id = R.id.ble_version_text;
      TextView bleVersionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bleVersionText == null) {
        break missingId;
      }

      id = R.id.ble_version_view;
      TextView bleVersionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bleVersionView == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_s_n;
      TextView deviceSn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.device_version_view;
      TextView deviceVersionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionView == null) {
        break missingId;
      }

      id = R.id.disconnected_button;
      YYButton disconnectedButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton == null) {
        break missingId;
      }

      id = R.id.gyroscope_tabs;
      LinearLayout gyroscopeTabs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gyroscopeTabs == null) {
        break missingId;
      }

      id = R.id.hoptic_feedback_layout;
      LinearLayout hopticFeedbackLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hopticFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.hoptic_feedback_switch;
      SwitchCompat hopticFeedbackSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hopticFeedbackSwitch == null) {
        break missingId;
      }

      id = R.id.midi_mode_tabs;
      LinearLayout midiModeTabs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (midiModeTabs == null) {
        break missingId;
      }

      id = R.id.otg_connecting;
      TextView otgConnecting = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otgConnecting == null) {
        break missingId;
      }

      id = R.id.otg_connecting_group;
      Group otgConnectingGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otgConnectingGroup == null) {
        break missingId;
      }

      id = R.id.pitch_bend_scale_tabs;
      LinearLayout pitchBendScaleTabs = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pitchBendScaleTabs == null) {
        break missingId;
      }

      id = R.id.sounds_with_usb_layout;
      LinearLayout soundsWithUsbLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (soundsWithUsbLayout == null) {
        break missingId;
      }

      id = R.id.sounds_with_usb_switch;
      SwitchCompat soundsWithUsbSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (soundsWithUsbSwitch == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the update_view
      // lookup. If building it throws, that happens before any later ID is checked.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.update_view;
      YYButton updateView = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.v1;
      YYConstraintLayout versionLayout = (YYConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.v11;
      TextView versionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.v2;
      AppCompatImageView versionIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionIcon == null) {
        break missingId;
      }

      // leftView and rightView stay plain Views with no cast, so any view type carrying v_l or v_r
      // is accepted.
      id = R.id.v_l;
      View leftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.v_r;
      View rightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new MedoSettingsBinding((ConstraintLayout) rootView, autoPowerOffLayout,
          autoPowerOffSwitch, bleUpgradeLayout, bleUpgradeView, bleVersionText, bleVersionView,
          deviceName, deviceSn, deviceType, deviceVersionView, disconnectedButton, gyroscopeTabs,
          hopticFeedbackLayout, hopticFeedbackSwitch, midiModeTabs, otgConnecting, otgConnectingGroup,
          pitchBendScaleTabs, soundsWithUsbLayout, soundsWithUsbSwitch, binding_titleLayout,
          updateView, versionLayout, versionText, versionIcon, leftView, rightView);
    }
    // id holds the ID whose lookup broke out of the block, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
