/*
 * Binds the views of a light chord row: a ConstraintLayout root, a color view, a name label and
 * two line views. inflate creates the row from its layout resource, optionally adds it to a
 * parent, then hands it to bind. bind resolves each child by id and throws naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class LightChordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View rightLine;

  public LightChordItemBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull View leftLine, @NonNull TextView nameView, @NonNull View rightLine) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.leftLine = leftLine;
    this.nameView = nameView;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the binding for the inflated row itself, never for parent. When attachToParent is
   * true, parent must be non-null, or the addView call fails.
   */
  @NonNull
  public static LightChordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The view is added
    // by hand below, so the returned root is the row rather than the parent.
    View root = inflater.inflate(R.layout.layout_light_chord_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order color_view, left_line, name_view, right_line. Only the first missing
   * id is reported.
   */
  @NonNull
  public static LightChordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LightChordItemBinding((ConstraintLayout) rootView, colorView, leftLine, nameView,
          rightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
