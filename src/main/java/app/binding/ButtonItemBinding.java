/*
 * Resolves the icon and label views of an item whose root is a YYLinearLayout. There is no inflate
 * here, so callers pass an already inflated view to bind, which finds both children by id and
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class ButtonItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final TextView buttonName;

  public ButtonItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull AppCompatImageView buttonIcon, @NonNull TextView buttonName) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonName = buttonName;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // button_icon is checked before button_name, so when both are absent the message names
    // button_icon.
    missingId: {
      id = R.id.button_icon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_name;
      TextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      // rootView itself must be a YYLinearLayout; any other root fails this cast with
      // ClassCastException.
      return new ButtonItemBinding((YYLinearLayout) rootView, buttonIcon, buttonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
