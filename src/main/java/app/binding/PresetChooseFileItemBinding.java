/*
 * Binds a list item with a ConstraintLayout root, a YYButton delete and a name text. inflate
 * creates the item detached and optionally adds it to a parent before binding; bind requires both
 * children and throws, naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class PresetChooseFileItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final YYButton delete;

  public final TextView name;

  public PresetChooseFileItemBinding(ConstraintLayout rootView, YYButton delete, TextView name) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PresetChooseFileItemBinding bind(View rootView) {
    int id;
    missingId: {
      // delete is looked up before name, so when both are absent the error names delete.
      id = R.id.delete;
      YYButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PresetChooseFileItemBinding((ConstraintLayout) rootView, delete, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PresetChooseFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_preset_choose_file_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
