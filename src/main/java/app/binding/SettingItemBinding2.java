/*
 * Binds a setting row with a ConstraintLayout root, two icons and two texts. This class has no
 * inflate method, so an instance can be made only through bind on a view tree created elsewhere,
 * or through the public constructor.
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

public final class SettingItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a plain ImageView, while the start icon below is typed as AppCompatImageView; bind
   * assigns each lookup to these declared types.
   */
  @NonNull
  public final ImageView settingItemIcon;

  @NonNull
  public final AppCompatImageView settingItemIconStart;

  @NonNull
  public final TextView settingItemText;

  @NonNull
  public final TextView settingItemText2;

  public SettingItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingItemIcon, @NonNull AppCompatImageView settingItemIconStart,
      @NonNull TextView settingItemText, @NonNull TextView settingItemText2) {
    this.rootView = rootView;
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
  public static SettingItemBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go setting_item_icon, setting_item_icon_start, setting_item_text,
    // setting_item_text2. If setting_item_icon is present but setting_item_icon_start is missing,
    // id holds R.id.setting_item_icon_start at the break and the exception names it.
    missingId: {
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

      // The passed view must itself be a ConstraintLayout; bind checks only its children.
      return new SettingItemBinding2((ConstraintLayout) rootView, settingItemIcon,
          settingItemIconStart, settingItemText, settingItemText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
