/*
 * Holds the check image and name label of one item from layout_item_memory_set. inflate creates
 * the item and forwards it to bind, which finds both children and throws with the resource name of
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMemorySetBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView checkView;

  public final TextView name;

  public ItemMemorySetBinding(LinearLayout root, AppCompatImageView checkView, TextView name) {
    this.root = root;
    this.checkView = checkView;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemMemorySetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so only the parent's layout parameters apply; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_memory_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMemorySetBinding bind(View rootView) {
    int id;
    missingId: {
      // check_view is looked up before name, so if both are absent the error names check_view.
      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the item's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemMemorySetBinding((LinearLayout) rootView, checkView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
