/*
 * Binds a delete-reason row made of a LinearLayout root, a check icon and a name text. inflate
 * inflates the row and delegates to bind. bind resolves check_view and then name, and fails with a
 * NullPointerException that carries the resource name of the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DeleteReasonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final TextView name;

  public DeleteReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView checkView, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent only to get its layout parameters. It is added to the
    // parent below when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_delete_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Both children have been found at this point. The root must still be a LinearLayout, or
      // this cast throws.
      return new DeleteReasonItemBinding((LinearLayout) rootView, checkView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
