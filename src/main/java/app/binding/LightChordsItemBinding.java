/*
 * Binds a layout rooted in a YYLinearLayout that holds a name button and a wipe image view.
 * inflate inflates it and passes the root to bind. bind requires both children, and either returns
 * a binding holding them or throws NullPointerException naming the missing one's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

/** A view binding class. */
public final class LightChordsItemBinding implements ViewBinding {
  @NonNull public final YYLinearLayout root;

  @NonNull public final YYButton name;

  @NonNull public final AppCompatImageView wipe;

  public LightChordsItemBinding(
      @NonNull YYLinearLayout root, @NonNull YYButton name, @NonNull AppCompatImageView wipe) {
    this.root = root;
    this.name = name;
    this.wipe = wipe;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run name, then wipe: if the name view is absent, the wipe lookup never runs and the
   * error names the name view even when both are missing.
   */
  @NonNull
  public static LightChordsItemBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.name;
      YYButton name = ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.wipe;
      AppCompatImageView wipe = ViewBindings.findChildViewById(view, id);
      if (wipe == null) {
        break missingId;
      }

      return new LightChordsItemBinding((YYLinearLayout) view, name, wipe);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LightChordsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_light_chords_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
