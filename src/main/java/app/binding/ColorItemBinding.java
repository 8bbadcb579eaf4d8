/*
 * Binds an already inflated color item row. bind finds the color_view CircleView and the name
 * TextView under the given root, casts the root to LinearLayout and keeps all three. There is no
 * inflate method here, so the caller must supply the inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.CircleView;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleView colorView;

  /**
   * Bound from the id name, so the field name and the id differ.
   */
  @NonNull
  public final TextView nameText;

  public ColorItemBinding(@NonNull LinearLayout rootView, @NonNull CircleView colorView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.color_view;
      CircleView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // This lookup only runs after color_view is found; if both are missing, only color_view is
      // reported.
      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ColorItemBinding((LinearLayout) rootView, colorView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
