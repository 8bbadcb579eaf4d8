/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its info_icon and
 * info_text children; only bind is offered, so the caller supplies the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView infoIcon;

  public final TextView infoText;

  public InfoItemBinding(LinearLayout rootView, ImageView infoIcon,
      TextView infoText) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // For example, if info_icon is found but info_text is not, id is left as R.id.info_text and
    // the exception message ends with that id's resource name.
    missingId: {
      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a LinearLayout.
      return new InfoItemBinding((LinearLayout) rootView, infoIcon, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
