/*
 * Binds the piano settings screen: a ConstraintLayout root whose children are version and tip
 * texts, upgrade, update and disconnect buttons, linear and constraint containers, and an included
 * title bar. The single-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the root to bind. bind resolves twenty children in a fixed order, wrapping the
 * title include in TitleBinding, and only then builds the binding, so a returned instance has
 * every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PianoSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bleContainerLayout;

  @NonNull
  public final TextView bleDisableUpgradeTips;

  @NonNull
  public final TextView bleLatestVersion;

  /**
   * Bound from R.id.ble_upgrade_view, so searching the layout for a button id with this field's
   * name finds nothing.
   */
  @NonNull
  public final YYButton bleUpgradeButton;

  @NonNull
  public final TextView bleVersionText;

  @NonNull
  public final TextView bleVersionView;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final YYButton disconnectedButton;

  /**
   * Comes from R.id.enter_d_f_u_mode_container.
   */
  @NonNull
  public final LinearLayout enterDfuModeContainer;

  @NonNull
  public final LinearLayout enterModeLayout;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView mcuCurrentVersion;

  @NonNull
  public final TextView mcuLatestVersion;

  @NonNull
  public final TextView mucDisableUpgradeTips;

  /**
   * Bound from the include with id title_layout and wrapped in TitleBinding.
   */
  @NonNull
  public final TitleBinding titleBar;

  /**
   * Bound from R.id.update_view.
   */
  @NonNull
  public final YYButton updateButton;

  @NonNull
  public final YYConstraintLayout v1;

  @NonNull
  public final TextView v11;

  @NonNull
  public final YYConstraintLayout v2;

  @NonNull
  public final YYConstraintLayout v3;

  /**
   * Parameters follow the same order as the fields and the lookups in bind, so adding a view means
   * changing all three consistently.
   */
  public PianoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bleContainerLayout, @NonNull TextView bleDisableUpgradeTips,
      @NonNull TextView bleLatestVersion, @NonNull YYButton bleUpgradeButton,
      @NonNull TextView bleVersionText, @NonNull TextView bleVersionView,
      @NonNull TextView deviceType, @NonNull YYButton disconnectedButton,
      @NonNull LinearLayout enterDfuModeContainer, @NonNull LinearLayout enterModeLayout,
      @NonNull TextView informationTitle, @NonNull TextView mcuCurrentVersion,
      @NonNull TextView mcuLatestVersion, @NonNull TextView mucDisableUpgradeTips,
      @NonNull TitleBinding titleBar, @NonNull YYButton updateButton,
      @NonNull YYConstraintLayout v1, @NonNull TextView v11, @NonNull YYConstraintLayout v2,
      @NonNull YYConstraintLayout v3) {
    // The constructor stores the references without checking them; bind is the path that
    // guarantees every argument is non-null.
    this.rootView = rootView;
    this.bleContainerLayout = bleContainerLayout;
    this.bleDisableUpgradeTips = bleDisableUpgradeTips;
    this.bleLatestVersion = bleLatestVersion;
    this.bleUpgradeButton = bleUpgradeButton;
    this.bleVersionText = bleVersionText;
    this.bleVersionView = bleVersionView;
    this.deviceType = deviceType;
    this.disconnectedButton = disconnectedButton;
    this.enterDfuModeContainer = enterDfuModeContainer;
    this.enterModeLayout = enterModeLayout;
    this.informationTitle = informationTitle;
    this.mcuCurrentVersion = mcuCurrentVersion;
    this.mcuLatestVersion = mcuLatestVersion;
    this.mucDisableUpgradeTips = mucDisableUpgradeTips;
    this.titleBar = titleBar;
    this.updateButton = updateButton;
    this.v1 = v1;
    this.v11 = v11;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout type rather than View, so callers need no cast to use
    // it as one.
    return rootView;
  }

  @NonNull
  public static PianoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no parent supplies layout parameters and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PianoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater can still derive layout parameters from it while attach
    // stays false. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_piano_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PianoSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run from ble_container_layout to v3; when more than one view is absent, only the
      // first in this order is reported.
      id = R.id.ble_container_layout;
      LinearLayout bleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleContainerLayout == null) {
        break missingId;
      }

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

      id = R.id.ble_upgrade_view;
      YYButton bleUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (bleUpgradeButton == null) {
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

      id = R.id.enter_d_f_u_mode_container;
      LinearLayout enterDfuModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterDfuModeContainer == null) {
        break missingId;
      }

      id = R.id.enter_mode_layout;
      LinearLayout enterModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterModeLayout == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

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

      id = R.id.muc_disable_upgrade_tips;
      TextView mucDisableUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (mucDisableUpgradeTips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The included title is found as a plain View and bound by TitleBinding, which checks its
      // inner views and may throw for them first.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.update_view;
      YYButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.v1;
      YYConstraintLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v11;
      TextView v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v2;
      YYConstraintLayout v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      YYConstraintLayout v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Casting the root means a root of any other type throws ClassCastException, not the
      // missing-view exception.
      return new PianoSettingBinding((ConstraintLayout) rootView, bleContainerLayout,
          bleDisableUpgradeTips, bleLatestVersion, bleUpgradeButton, bleVersionText, bleVersionView,
          deviceType, disconnectedButton, enterDfuModeContainer, enterModeLayout, informationTitle,
          mcuCurrentVersion, mcuLatestVersion, mucDisableUpgradeTips, binding_titleBar,
          updateButton, v1, v11, v2, v3);
    }
    // For example, if update_view is the only missing id, the title binding has already succeeded
    // and the message ends with the resource name of update_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
