/*
 * Binds the layout_chord_line_step_layout_common_item tree to a typed holder that exposes its root
 * ConstraintLayout and the TextView with id default_text. inflate creates the tree and delegates
 * to bind, which returns the holder or throws when default_text is absent.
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

public final class ChordLineStepItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultText;

  public ChordLineStepItemBinding2(@NonNull ConstraintLayout rootView,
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
  public static ChordLineStepItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chord_line_step_layout_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLineStepItemBinding2 bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Only one child is required here, so the labeled block either reaches the constructor or
    // falls through to the throw with id still set to default_text.
    missingId: {
      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      return new ChordLineStepItemBinding2((ConstraintLayout) rootView, defaultText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
