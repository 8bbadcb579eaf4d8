/*
 * Binds a view tree with a LinearLayout root holding a connect button, a mode layout, mode icon
 * and mode-down image views, and a search image view. Only bind is offered, so callers inflate the
 * tree elsewhere and pass its root in. Lookups run in field order and stop at the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton connect;

  @NonNull
  public final AppCompatImageView modeDown;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final YYLinearLayout modeLayout;

  @NonNull
  public final AppCompatImageView search;

  public ConnectModeBinding(@NonNull LinearLayout rootView, @NonNull YYButton connect,
      @NonNull AppCompatImageView modeDown, @NonNull AppCompatImageView modeIcon,
      @NonNull YYLinearLayout modeLayout, @NonNull AppCompatImageView search) {
    this.rootView = rootView;
    this.connect = connect;
    this.modeDown = modeDown;
    this.modeIcon = modeIcon;
    this.modeLayout = modeLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // id that failed. For example, if connect and mode_down are found but mode_icon is not, the
    // message names mode_icon and the later ids are never searched.
    missingId: {
      id = R.id.connect;
      YYButton connect = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.mode_down;
      AppCompatImageView modeDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeDown == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      AppCompatImageView modeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      YYLinearLayout modeLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root cast assumes the tree's top view is a LinearLayout. Any other type throws
      // ClassCastException here, after all children were found.
      return new ConnectModeBinding((LinearLayout) rootView, connect, modeDown, modeIcon, modeLayout,
          search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
