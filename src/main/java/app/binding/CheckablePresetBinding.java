/*
 * Binds an inflated preset tile whose ConstraintLayout root holds two YYFrameLayout views for the
 * checked state, a rounded image and a name label. bind looks up the four children in order and
 * throws on the first id it cannot find. The holder it returns keeps them in final fields for the
 * caller to update.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class CheckablePresetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYFrameLayout checkBgView;

  @NonNull
  public final YYFrameLayout checkIcon;

  @NonNull
  public final YYRoundedImageView imageView;

  @NonNull
  public final TextView presetName;

  public CheckablePresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYFrameLayout checkBgView, @NonNull YYFrameLayout checkIcon,
      @NonNull YYRoundedImageView imageView, @NonNull TextView presetName) {
    this.rootView = rootView;
    this.checkBgView = checkBgView;
    this.checkIcon = checkIcon;
    this.imageView = imageView;
    this.presetName = presetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckablePresetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Order matters only for the error. With check_bg_view present and check_icon absent, the
    // break fires with id equal to R.id.check_icon, so that name is the one in the message.
    missingId: {
      id = R.id.check_bg_view;
      YYFrameLayout checkBgView = ViewBindings.findChildViewById(rootView, id);
      if (checkBgView == null) {
        break missingId;
      }

      id = R.id.check_icon;
      YYFrameLayout checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      YYRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.preset_name;
      TextView presetName = ViewBindings.findChildViewById(rootView, id);
      if (presetName == null) {
        break missingId;
      }

      // Whether the root really is a ConstraintLayout is checked only here, after all four lookups
      // succeed; any other type throws ClassCastException.
      return new CheckablePresetBinding((ConstraintLayout) rootView, checkBgView, checkIcon,
          imageView, presetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
