/*
 * Binds a dialog list item made of a RelativeLayout root and one required TextView. bind throws a
 * NullPointerException naming text if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectBeatDialogItemBinding implements ViewBinding {
  public final RelativeLayout root;

  public final TextView text;

  public SelectBeatDialogItemBinding(RelativeLayout root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists. A null parent is allowed only with attachToParent false.
   */
  public static SelectBeatDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_select_beat_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * With a single lookup, a break can only mean R.id.text was not found.
   */
  public static SelectBeatDialogItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SelectBeatDialogItemBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
