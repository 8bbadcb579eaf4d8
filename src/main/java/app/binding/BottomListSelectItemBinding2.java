/*
 * Holds typed references to the check image and name label of one row built from
 * layout_bottom_list_select_item, so callers reach them without repeated lookups. inflate creates
 * the row and hands it to bind, which finds both children and throws with the resource name of
 * whichever is missing.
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

public final class BottomListSelectItemBinding2 implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView checkedImage;

  public final TextView name;

  public BottomListSelectItemBinding2(LinearLayout root, AppCompatImageView checkedImage,
      TextView name) {
    this.root = root;
    this.checkedImage = checkedImage;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BottomListSelectItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomListSelectItemBinding2 bind(View rootView) {
    int id;
    // id is set before each lookup, so leaving this block early keeps the ID of the view that was
    // not found for the message below.
    missingId: {
      id = R.id.checked_image;
      AppCompatImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BottomListSelectItemBinding2((LinearLayout) rootView, checkedImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
