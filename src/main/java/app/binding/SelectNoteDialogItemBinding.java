/*
 * Binds a dialog item layout whose RelativeLayout root holds one required ImageView, found by ID
 * in bind; inflate creates the layout and optionally attaches it to a parent before binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class SelectNoteDialogItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView icon;

  public SelectNoteDialogItemBinding(RelativeLayout rootView, ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SelectNoteDialogItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The only required child, so a missing icon is the sole way this block breaks to the error
      // path.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SelectNoteDialogItemBinding((RelativeLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelectNoteDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the returned view as the item root.
    View root = inflater.inflate(R.layout.layout_select_note_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
