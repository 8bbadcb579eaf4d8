/*
 * Wraps an already-inflated YYLinearLayout that holds an image_icon and a text child. Only bind is
 * offered, so the caller must supply the view, and a missing child ends in a NullPointerException
 * naming its id.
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

public final class IconTextBinding3 implements ViewBinding {
  @NonNull
  public final YYLinearLayout root;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final TextView text;

  public IconTextBinding3(@NonNull YYLinearLayout root, @NonNull AppCompatImageView imageIcon,
      @NonNull TextView text) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_icon is checked first, so if both children are absent the message names image_icon.
      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires rootView to be a YYLinearLayout; bind does not check this
      // beforehand, so another root type fails here with ClassCastException.
      return new IconTextBinding3((YYLinearLayout) rootView, imageIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
