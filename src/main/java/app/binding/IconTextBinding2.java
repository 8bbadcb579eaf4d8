/*
 * Binds a RelativeLayout holding an icon, an inner RelativeLayout and a text view. It offers only
 * bind, so the caller supplies a root that is already inflated. Each child is required, and a
 * missing one ends the lookup with its resource name in the exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout realContent;

  @NonNull
  public final TextView text;

  public IconTextBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout realContent, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.realContent = realContent;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order icon, real_content, text, so the first absent id in that order is
      // the one reported.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.real_content;
      RelativeLayout realContent = ViewBindings.findChildViewById(rootView, id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, separate from realContent, or the cast throws.
      return new IconTextBinding2((RelativeLayout) rootView, icon, realContent, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
