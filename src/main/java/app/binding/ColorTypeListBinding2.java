/*
 * Binds an already inflated view whose root is a ConstraintLayout holding a TextView and a
 * RecyclerView. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind. bind checks color_type_view before list, so when both are absent the error names
 * color_type_view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorTypeListBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView colorTypeView;

  public final RecyclerView list;

  public ColorTypeListBinding2(ConstraintLayout rootView,
      TextView colorTypeView, RecyclerView list) {
    this.rootView = rootView;
    this.colorTypeView = colorTypeView;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ColorTypeListBinding2 bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.color_type_view;
      TextView colorTypeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (colorTypeView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new ColorTypeListBinding2((ConstraintLayout) rootView, colorTypeView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
