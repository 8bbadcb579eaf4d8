/*
 * Gives typed access to the device settings screen layout R.layout.activity_musician_setting.
 * inflate builds the tree and hands its root to bind, which finds sixteen required children by ID
 * in a fixed order and passes them to the constructor. The included layout under R.id.title_layout
 * is wrapped in a TitleBinding rather than kept as a view. The first ID not found ends the lookup
 * and is reported by name in a NullPointerException, so partly bound objects are never returned.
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
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * View binding for R.layout.activity_musician_setting
 */
public final class MusicianSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deviceImageView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView deviceVersionView;

  @NonNull
  public final YYButton disconnectedButton;

  @NonNull
  public final TextView otgConnecting;

  /**
   * A ConstraintLayout Group is a helper listed in the layout, so it is found by ID like any child
   * view.
   */
  @NonNull
  public final Group otgConnectingGroup;

  /**
   * Bound from the included layout with ID title_layout.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final YYButton updateView;

  /**
   * v0Text, v1Layout, v11Text and v2Image come from the IDs v0, v1, v11 and v2; the names add only
   * the view type.
   */
  @NonNull
  public final TextView v0Text;

  @NonNull
  public final YYConstraintLayout v1Layout;

  @NonNull
  public final TextView v11Text;

  @NonNull
  public final AppCompatImageView v2Image;

  /**
   * vLeft and vRight are kept as plain View, found under v_l and v_r.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Copies all seventeen references unchanged with no null checks; the guarantee that none is null
   * comes only from bind.
   */
  public MusicianSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceImageView, @NonNull TextView deviceName,
      @NonNull TextView deviceSn, @NonNull TextView deviceType,
      @NonNull TextView deviceVersionView, @NonNull YYButton disconnectedButton,
      @NonNull TextView otgConnecting, @NonNull Group otgConnectingGroup,
      @NonNull TitleBinding titleBar, @NonNull YYButton updateView, @NonNull TextView v0Text,
      @NonNull YYConstraintLayout v1Layout, @NonNull TextView v11Text,
      @NonNull AppCompatImageView v2Image, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.deviceImageView = deviceImageView;
    this.deviceName = deviceName;
    this.deviceSn = deviceSn;
    this.deviceType = deviceType;
    this.deviceVersionView = deviceVersionView;
    this.disconnectedButton = disconnectedButton;
    this.otgConnecting = otgConnecting;
    this.otgConnectingGroup = otgConnectingGroup;
    this.titleBar = titleBar;
    this.updateView = updateView;
    this.v0Text = v0Text;
    this.v1Layout = v1Layout;
    this.v11Text = v11Text;
    this.v2Image = v2Image;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicianSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; when attachToParent is true it is added to by
    // hand, so it must be non-null.
    View root = inflater.inflate(R.layout.activity_musician_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the first missing view; for
    // example, if every view up to device_type exists but device_version_view does not, the
    // message names device_version_view.
    missingId: {
      id = R.id.device_image_view;
      AppCompatImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The ID is device_s_n while the field is deviceSn.
      id = R.id.device_s_n;
      TextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.device_version_view;
      TextView deviceVersionView = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionView == null) {
        break missingId;
      }

      id = R.id.disconnected_button;
      YYButton disconnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton == null) {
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
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title layout is bound here, between the Group and update_view lookups.
      TitleBinding binding_titleBar = TitleBinding.bind(titleLayout);

      id = R.id.update_view;
      YYButton updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0Text = ViewBindings.findChildViewById(rootView, id);
      if (v0Text == null) {
        break missingId;
      }

      id = R.id.v1;
      YYConstraintLayout v1Layout = ViewBindings.findChildViewById(rootView, id);
      if (v1Layout == null) {
        break missingId;
      }

      id = R.id.v11;
      TextView v11Text = ViewBindings.findChildViewById(rootView, id);
      if (v11Text == null) {
        break missingId;
      }

      id = R.id.v2;
      AppCompatImageView v2Image = ViewBindings.findChildViewById(rootView, id);
      if (v2Image == null) {
        break missingId;
      }

      id = R.id.v_l;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_r;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new MusicianSettingBinding((ConstraintLayout) rootView, deviceImageView, deviceName,
          deviceSn, deviceType, deviceVersionView, disconnectedButton, otgConnecting,
          otgConnectingGroup, binding_titleBar, updateView, v0Text, v1Layout, v11Text, v2Image,
          vLeft, vRight);
    }
    // Only reached from a break; getResourceName gives the readable ID name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
