/*
 * Holds typed references to the delete, name and upload views of one inflated
 * layout_effector_selecting_item row, so callers reach them without repeated lookups. inflate
 * creates the row view and hands it to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all three are present; otherwise it throws, naming the first absent
 * id. All fields are final and are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EffectorSelectingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageFilterView upload;

  public EffectorSelectingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView delete, @NonNull TextView name, @NonNull ImageFilterView upload) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectorSelectingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; attaching happens in the next step and only when asked.
    View root = inflater.inflate(R.layout.layout_effector_selecting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectorSelectingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageFilterView delete = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.upload;
      ImageFilterView upload = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new EffectorSelectingItemBinding((ConstraintLayout) rootView, delete, name, upload);
    }
    // Example: if delete and name are found but upload is not, id still holds R.id.upload here,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
