/*
 * Binds a view tree with a ConstraintLayout root holding a colour-type TextView and a LinearLayout
 * list. Only bind is offered, so the tree is inflated elsewhere and its root passed in. Lookups
 * run in order, and the first missing id is reported.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LightLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView colorTypeView;

  @NonNull
  public final LinearLayout list;

  public LightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorTypeView, @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.colorTypeView = colorTypeView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If color_type_view is found but list is not, id is R.id.list when the block is left, so the
    // exception names list.
    missingId: {
      id = R.id.color_type_view;
      TextView colorTypeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorTypeView == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new LightLayoutBinding((ConstraintLayout) rootView, colorTypeView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
