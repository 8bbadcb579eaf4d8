/*
 * Gives typed access to the views of the activity_fk_settings layout, so callers do not look them
 * up one by one. Both inflate methods inflate that layout and pass the root to bind. A caller that
 * already has an inflated root can call bind directly. bind finds each child by id in a fixed
 * order and wraps the included title view in its own TitleBinding before calling the constructor.
 * If any required view is absent it throws instead of returning a partly filled object, so a
 * binding built by bind has a non-null value in every field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * Implementing ViewBinding lets shared code reach the root of any binding through getRoot without
 * knowing this concrete type.
 */
final public class FkSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bleContentLayout;

  @NonNull
  public final TextView bleDisableUpgradeTips;

  @NonNull
  public final TextView bleLatestVersion;

  @NonNull
  public final YYButton bleUpgradeView;

  @NonNull
  public final TextView bleVersionText;

  @NonNull
  public final TextView bleVersionView;

  @NonNull
  public final YYButton disconnectedButton;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final LinearLayout keyTabLayout;

  @NonNull
  public final LinearLayout keyboardColorTabLayout;

  @NonNull
  public final TextView mcuCurrentVersion;

  @NonNull
  public final TextView mcuLatestVersion;

  @NonNull
  public final TextView mucDisableUpgradeTips;

  @NonNull
  public final TextView otgConnecting;

  /**
   * This is a ConstraintLayout Group. It draws nothing itself; changing its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group otgConnectingGroup;

  /**
   * This holds a nested binding, not a view. bind finds the view with id title_layout and passes
   * it to TitleBinding.bind, so the title's children are reached through this object.
   */
  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final YYButton updateView;

  @NonNull
  public final TextView v11;

  @NonNull
  public final YYConstraintLayout v2;

  @NonNull
  public final View vL;

  @NonNull
  public final View vR;

  @NonNull
  public final LinearLayout velocityTabLayout;

  @NonNull
  public final TextView velocityTabTipsView;

  public FkSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bleContentLayout,
      @NonNull TextView bleDisableUpgradeTips, @NonNull TextView bleLatestVersion,
      @NonNull YYButton bleUpgradeView, @NonNull TextView bleVersionText,
      @NonNull TextView bleVersionView, @NonNull YYButton disconnectedButton,
      @NonNull TextView informationTitle, @NonNull LinearLayout keyTabLayout,
      @NonNull LinearLayout keyboardColorTabLayout, @NonNull TextView mcuCurrentVersion,
      @NonNull TextView mcuLatestVersion, @NonNull TextView mucDisableUpgradeTips,
      @NonNull TextView otgConnecting, @NonNull Group otgConnectingGroup,
      @NonNull TitleBinding titleLayout, @NonNull YYButton updateView, @NonNull TextView v11,
      @NonNull YYConstraintLayout v2, @NonNull View vL, @NonNull View vR,
      @NonNull LinearLayout velocityTabLayout, @NonNull TextView velocityTabTipsView) {
    this.rootLayout = rootView;
    this.bleContentLayout = bleContentLayout;
    this.bleDisableUpgradeTips = bleDisableUpgradeTips;
    this.bleLatestVersion = bleLatestVersion;
    this.bleUpgradeView = bleUpgradeView;
    this.bleVersionText = bleVersionText;
    this.bleVersionView = bleVersionView;
    this.disconnectedButton = disconnectedButton;
    this.informationTitle = informationTitle;
    this.keyTabLayout = keyTabLayout;
    this.keyboardColorTabLayout = keyboardColorTabLayout;
    this.mcuCurrentVersion = mcuCurrentVersion;
    this.mcuLatestVersion = mcuLatestVersion;
    this.mucDisableUpgradeTips = mucDisableUpgradeTips;
    this.otgConnecting = otgConnecting;
    this.otgConnectingGroup = otgConnectingGroup;
    this.titleLayout = titleLayout;
    this.updateView = updateView;
    this.v11 = v11;
    this.v2 = v2;
    this.vL = vL;
    this.vR = vR;
    this.velocityTabLayout = velocityTabLayout;
    this.velocityTabTipsView = velocityTabTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; a caller adds this view to the screen.
    return rootLayout;
  }

  @NonNull
  public static FkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and attaches nothing, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent still lets the
    // inflater build layout params for the root, and inflate then returns the layout's own root
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_fk_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Every null lookup breaks out of this labeled block to the throw below it, and a complete run
    // returns from inside the block. Lookups run in this fixed order, so only the first missing
    // view is reported. If both ble_latest_version and update_view were absent, the message would
    // name ble_latest_version.
    missingId: {
      id = R.id.ble_content_layout;
      LinearLayout bleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleContentLayout == null) {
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

      id = R.id.disconnected_button;
      YYButton disconnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.key_tab_layout;
      LinearLayout keyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyTabLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_color_tab_layout;
      LinearLayout keyboardColorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardColorTabLayout == null) {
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

      id = R.id.title_layout;
      // This is found as a plain View; typed access to it comes from the TitleBinding built from
      // it on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside TitleBinding.bind leaves this
      // method unchanged.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.update_view;
      YYButton updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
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

      id = R.id.velocity_tab_layout;
      LinearLayout velocityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (velocityTabLayout == null) {
        break missingId;
      }

      id = R.id.velocity_tab_tips_view;
      TextView velocityTabTipsView = ViewBindings.findChildViewById(rootView, id);
      if (velocityTabTipsView == null) {
        break missingId;
      }

      // This line runs only after every lookup above has succeeded. The cast requires the layout's
      // root to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FkSettingsBinding((ConstraintLayout) rootView, bleContentLayout,
          bleDisableUpgradeTips, bleLatestVersion, bleUpgradeView, bleVersionText, bleVersionView,
          disconnectedButton, informationTitle, keyTabLayout, keyboardColorTabLayout,
          mcuCurrentVersion, mcuLatestVersion, mucDisableUpgradeTips, otgConnecting,
          otgConnectingGroup, binding_titleLayout, updateView, v11, v2, vL, vR, velocityTabLayout,
          velocityTabTipsView);
    }
    // Turns the numeric id of the first missing view into its resource name, in getResourceName's
    // package:type/entry form, so the message names the view instead of printing an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
