/*
 * Wraps a YYLinearLayout row that holds an icon and a text view. There are no inflate methods, so
 * callers inflate the row elsewhere and pass its root to bind. bind checks image_icon, then text,
 * and throws naming the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class IconTextItemBinding implements ViewBinding {
  public final YYLinearLayout root;

  public final AppCompatImageView icon;

  public final TextView text;

  public IconTextItemBinding(YYLinearLayout root, AppCompatImageView icon, TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public YYLinearLayout getRoot() {
    return root;
  }

  public static IconTextItemBinding bind(View view) {
    int id;
    id = R.id.image_icon;
    // The field is named icon, but the id looked up is R.id.image_icon.
    AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
    if (icon != null) {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(view, id);
      if (text != null) {
        return new IconTextItemBinding((YYLinearLayout) view, icon, text);
      }
    }
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
