/*
 * Binds a setting row view that already exists. bind locates the line view, two icons and two text
 * views by id, then builds the holder with the ConstraintLayout root. Only bind is offered, so the
 * row must already exist before the holder is made, and the fields then stay fixed for the life of
 * the holder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class SettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View bound from id line; no widget type is assumed for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView settingItemIcon;

  /**
   * The second icon, typed AppCompatImageView, is separate from settingItemIcon, which is a plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView settingItemIconStart;

  @NonNull
  public final TextView settingItemText;

  @NonNull
  public final TextView settingItemText2;

  public SettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ImageView settingItemIcon, @NonNull AppCompatImageView settingItemIconStart,
      @NonNull TextView settingItemText, @NonNull TextView settingItemText2) {
    this.rootView = rootView;
    this.line = line;
    this.settingItemIcon = settingItemIcon;
    this.settingItemIconStart = settingItemIconStart;
    this.settingItemText = settingItemText;
    this.settingItemText2 = settingItemText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // The five lookups run in the order line, setting_item_icon, setting_item_icon_start,
    // setting_item_text, setting_item_text2. If both text views are absent, the exception names
    // setting_item_text, because id still holds that value when the break happens.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.setting_item_icon;
      ImageView settingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIcon == null) {
        break missingId;
      }

      id = R.id.setting_item_icon_start;
      AppCompatImageView settingItemIconStart = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIconStart == null) {
        break missingId;
      }

      id = R.id.setting_item_text;
      TextView settingItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemText == null) {
        break missingId;
      }

      id = R.id.setting_item_text2;
      TextView settingItemText2 = ViewBindings.findChildViewById(rootView, id);
      if (settingItemText2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SettingItemBinding((ConstraintLayout) rootView, line, settingItemIcon,
          settingItemIconStart, settingItemText, settingItemText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
