/*
 * Binds a layout whose root is a YYLinearLayout holding an AppCompatImageView and a TextView.
 * getRoot returns the YYLinearLayout type itself, so callers need no cast. There is no inflate
 * method, so bind receives a root that was already inflated and checks icon before text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
  public final YYLinearLayout rootView;

  public final AppCompatImageView icon;

  public final TextView text;

  public IconTextBinding(YYLinearLayout rootView, AppCompatImageView icon,
      TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public YYLinearLayout getRoot() {
    return rootView;
  }

  public static IconTextBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a YYLinearLayout fails with
      // ClassCastException and not with the missing-view message.
      return new IconTextBinding((YYLinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
