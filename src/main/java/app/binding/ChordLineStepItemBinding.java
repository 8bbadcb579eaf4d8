/*
 * Binds the layout_chord_line_step_layout_common_item3 layout, whose ConstraintLayout root must
 * contain a TextView with id default_text. inflate creates the tree unattached, adds it to parent
 * if asked, and hands it to bind, which returns the binding or throws a NullPointerException
 * naming the missing id.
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

public final class ChordLineStepItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultText;

  public ChordLineStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultText) {
    this.rootView = rootView;
    this.defaultText = defaultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordLineStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate overload, so callers pass either a real parent or null with
    // attachToParent false; true with a null parent cannot reach addView.
    View root = inflater.inflate(R.layout.layout_chord_line_step_layout_common_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLineStepItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      // There is only one lookup, so reaching the throw below always means default_text was not
      // found.
      return new ChordLineStepItemBinding((ConstraintLayout) rootView, defaultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
