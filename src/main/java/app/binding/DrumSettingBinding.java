/*
 * Gives typed, checked access to the views of the drum settings layout, so callers read fields
 * instead of searching by id. inflate builds the layout and hands its root to bind; bind can also
 * be called directly on a root that already exists. bind looks up each required child by resource
 * id, wraps the included title layout in a TitleBinding, and constructs the object only after
 * every lookup has returned a view. The first id that finds nothing stops the search with an
 * exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

public final class DrumSettingBinding implements ViewBinding {
    /**
     * The view passed to bind, not one of its children; getRoot returns it so the caller can
     * attach or show the whole screen.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout bleUpgradeLayout;
    public final YYButton bleUpgradeView;
    public final TextView bleVersionText;
    public final TextView bleVersionView;
    public final AppCompatImageView deviceImageView;
    public final TextView deviceName;
    public final TextView deviceSN;
    public final TextView deviceType;
    public final TextView deviceVersionView;
    public final YYButton disconnectedButton;
    public final TextView informationTitle;
    public final TextView otgConnecting;
    public final Group otgConnectingGroup;
    public final View leftDivider;
    public final View rightDivider;
    public final Group rgbGroup;
    public final LinearLayout rgbLayout;
    public final LinearLayout rgbLayoutGo;
    public final Space rgbSpace;
    public final SwitchCompat rgbSwitch;
    /**
     * Not a view but the binding of the included layout with id title_layout, so the views inside
     * that include are reached through this object.
     */
    public final TitleBinding titleLayout;
    public final YYButton updateView;
    public final YYConstraintLayout versionPanel;
    public final TextView versionPanelText;
    public final AppCompatImageView versionIcon;
    public final TextView versionLabel;

    /**
     * Parameters follow the order bind passes them, not the field order above: leftDivider and
     * rightDivider come last. Many neighbours share a type, so swapping two arguments would still
     * compile and bind the wrong view; this list and the call in bind must change together.
     */
    public DrumSettingBinding(
            ConstraintLayout rootLayout, ConstraintLayout bleUpgradeLayout, YYButton bleUpgradeView,
            TextView bleVersionText, TextView bleVersionView, AppCompatImageView deviceImageView,
            TextView deviceName, TextView deviceSN, TextView deviceType,
            TextView deviceVersionView, YYButton disconnectedButton, TextView informationTitle,
            TextView otgConnecting, Group otgConnectingGroup, Group rgbGroup,
            LinearLayout rgbLayout, LinearLayout rgbLayoutGo, Space rgbSpace,
            SwitchCompat rgbSwitch, TitleBinding titleLayout, YYButton updateView,
            YYConstraintLayout versionPanel, TextView versionPanelText,
            AppCompatImageView versionIcon, TextView versionLabel,
            View leftDivider, View rightDivider) {
        this.rootLayout = rootLayout;
        this.bleUpgradeLayout = bleUpgradeLayout;
        this.bleUpgradeView = bleUpgradeView;
        this.bleVersionText = bleVersionText;
        this.bleVersionView = bleVersionView;
        this.deviceImageView = deviceImageView;
        this.deviceName = deviceName;
        this.deviceSN = deviceSN;
        this.deviceType = deviceType;
        this.deviceVersionView = deviceVersionView;
        this.disconnectedButton = disconnectedButton;
        this.informationTitle = informationTitle;
        this.otgConnecting = otgConnecting;
        this.otgConnectingGroup = otgConnectingGroup;
        this.rgbGroup = rgbGroup;
        this.rgbLayout = rgbLayout;
        this.rgbLayoutGo = rgbLayoutGo;
        this.rgbSpace = rgbSpace;
        this.rgbSwitch = rgbSwitch;
        this.titleLayout = titleLayout;
        this.updateView = updateView;
        this.versionPanel = versionPanel;
        this.versionPanelText = versionPanelText;
        this.versionIcon = versionIcon;
        this.versionLabel = versionLabel;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached; the
     * caller must add getRoot to a view tree itself.
     */
    public static  DrumSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return DrumSettingBinding.inflate(inflater, null, false);
    }
    /**
     * When attachToParent is true, parent must be non-null, because it is used to add the root.
     */
    public static  DrumSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_drum_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DrumSettingBinding.bind(root);
    }

    /**
     * Looks up the 26 required ids in ascending name order, from ble_upgrade_layout to v_r. Each
     * result is checked before the next lookup, so if several ids are absent, only the first one
     * in this order is reported. A view whose class does not match its cast throws
     * ClassCastException instead.
     */
    public static  DrumSettingBinding bind(@NonNull View rootView) {
	    // Set just before each lookup, so when control falls out of the nested checks it still
	    // holds the id that came back null.
	    int id;
      id = R.id.ble_upgrade_layout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id.
      ConstraintLayout bleUpgradeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeLayout != null) {
      id = R.id.ble_upgrade_view;
      YYButton bleUpgradeView = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeView != null) {
      id = R.id.ble_version_text;
      TextView bleVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bleVersionText != null) {
      id = R.id.ble_version_view;
      TextView bleVersionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bleVersionView != null) {
      id = R.id.device_image_view;
      AppCompatImageView deviceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView != null) {
      id = R.id.device_name;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName != null) {
      id = R.id.device_s_n;
      TextView deviceSN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceSN != null) {
      id = R.id.device_type;
      TextView deviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceType != null) {
      id = R.id.device_version_view;
      TextView deviceVersionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionView != null) {
      id = R.id.disconnected_button;
      YYButton disconnectedButton = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton != null) {
      id = R.id.information_title;
      TextView informationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (informationTitle != null) {
      id = R.id.otg_connecting;
      TextView otgConnecting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otgConnecting != null) {
      id = R.id.otg_connecting_group;
      Group otgConnectingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (otgConnectingGroup != null) {
      id = R.id.rgb_group;
      Group rgbGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (rgbGroup != null) {
      id = R.id.rgb_layout;
      LinearLayout rgbLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rgbLayout != null) {
      id = R.id.rgb_layout_go;
      LinearLayout rgbLayoutGo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rgbLayoutGo != null) {
      id = R.id.rgb_space;
      Space rgbSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (rgbSpace != null) {
      id = R.id.rgb_switch;
      SwitchCompat rgbSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (rgbSwitch != null) {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout != null) {
        // The include is bound at this point in the chain, before update_view and the ids after it
        // are looked up.
        TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);
      id = R.id.update_view;
      YYButton updateView = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (updateView != null) {
      id = R.id.v1;
      // The ids v1, v11, v2 and v3 map to versionPanel, versionPanelText, versionIcon and
      // versionLabel; when editing the layout, match views by these ids, not by the field names.
      YYConstraintLayout versionPanel = (YYConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (versionPanel != null) {
      id = R.id.v11;
      TextView versionPanelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionPanelText != null) {
      id = R.id.v2;
      AppCompatImageView versionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (versionIcon != null) {
      id = R.id.v3;
      TextView versionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionLabel != null) {
      id = R.id.v_l;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider != null) {
      id = R.id.v_r;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider != null) {

      // Reached only after all 26 lookups succeed. The root is cast without a check, so bind must
      // be given a ConstraintLayout.
      return new DrumSettingBinding(
          (ConstraintLayout) rootView, 
          bleUpgradeLayout, bleUpgradeView, bleVersionText, bleVersionView, deviceImageView, deviceName, deviceSN, deviceType, deviceVersionView, disconnectedButton, informationTitle, otgConnecting, otgConnectingGroup, rgbGroup, rgbLayout, rgbLayoutGo, rgbSpace, rgbSwitch, binding_titleLayout, updateView, versionPanel, versionPanelText, versionIcon, versionLabel, leftDivider, rightDivider
      );
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
      }
	    // Reached whenever any lookup returns null. For example, if rgb_space is absent, id still
	    // equals R.id.rgb_space, and getResourceName turns it into the full resource name used in
	    // the message.
	    String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
