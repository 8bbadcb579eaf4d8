/*
 * Binds a small item layout with a YYConstraintLayout root, a delete icon and a name label.
 * inflate creates the view tree, optionally adds it to a parent, then hands it to bind, which
 * requires both children and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class CommonUseStyleItemBinding implements ViewBinding {
  public final YYConstraintLayout rootView;

  public final AppCompatImageView deleteIcon;

  public final TextView name;

  public CommonUseStyleItemBinding(YYConstraintLayout rootView, AppCompatImageView deleteIcon,
      TextView name) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.name = name;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  public static CommonUseStyleItemBinding bind(View rootView) {
    int id;
    missingId: {
      // delete_icon is checked before name, so if both are absent the message names delete_icon.
      id = R.id.delete_icon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the layout root is not a YYConstraintLayout.
      return new CommonUseStyleItemBinding((YYConstraintLayout) rootView, deleteIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CommonUseStyleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates detached, adds the root to list, then binds
    // that root.
    View root = inflater.inflate(R.layout.layout_common_use_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
