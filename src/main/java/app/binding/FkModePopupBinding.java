/*
 * Binds the views of the popupwindow_fk_mode layout: a YYLinearLayout root with chord and free
 * icon and info-layout pairs, a connection type text, a mode background frame and a mode text.
 * Callers may inflate it with no parent through the one-argument overload, inflate it against a
 * parent, or bind an existing root. Every route ends in bind, which resolves seven children in a
 * fixed order and either builds the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class FkModePopupBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final ImageView chordIcon;

  @NonNull
  public final LinearLayout chordModeInfoLayout;

  @NonNull
  public final TextView deviceConnectedType;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final LinearLayout freeModeInfoLayout;

  @NonNull
  public final YYFrameLayout modeBgView;

  @NonNull
  public final TextView modeText;

  public FkModePopupBinding(@NonNull YYLinearLayout rootView, @NonNull ImageView chordIcon,
      @NonNull LinearLayout chordModeInfoLayout, @NonNull TextView deviceConnectedType,
      @NonNull ImageView freeIcon, @NonNull LinearLayout freeModeInfoLayout,
      @NonNull YYFrameLayout modeBgView, @NonNull TextView modeText) {
    this.rootView = rootView;
    this.chordIcon = chordIcon;
    this.chordModeInfoLayout = chordModeInfoLayout;
    this.deviceConnectedType = deviceConnectedType;
    this.freeIcon = freeIcon;
    this.freeModeInfoLayout = freeModeInfoLayout;
    this.modeBgView = modeBgView;
    this.modeText = modeText;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FkModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FkModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent. The
    // one-argument overload passes false and never takes that branch.
    View root = inflater.inflate(R.layout.popupwindow_fk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkModePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run chord_icon, chord_mode_info_layout, device_connected_type, free_icon,
    // free_mode_info_layout, mode_bg_view, mode_text, and the exception reports the first one
    // missing. With the first two present but device_connected_type absent, id still holds
    // R.id.device_connected_type at the break, and that name goes into the message.
    missingId: {
      id = R.id.chord_icon;
      ImageView chordIcon = ViewBindings.findChildViewById(rootView, id);
      if (chordIcon == null) {
        break missingId;
      }

      id = R.id.chord_mode_info_layout;
      LinearLayout chordModeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordModeInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_connected_type;
      TextView deviceConnectedType = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectedType == null) {
        break missingId;
      }

      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.free_mode_info_layout;
      LinearLayout freeModeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeModeInfoLayout == null) {
        break missingId;
      }

      id = R.id.mode_bg_view;
      YYFrameLayout modeBgView = ViewBindings.findChildViewById(rootView, id);
      if (modeBgView == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      // The root is cast to YYLinearLayout. A root of another type fails here with
      // ClassCastException even when all seven children were found.
      return new FkModePopupBinding((YYLinearLayout) rootView, chordIcon, chordModeInfoLayout,
          deviceConnectedType, freeIcon, freeModeInfoLayout, modeBgView, modeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
