/*
 * Gives typed access to the dialog_wipe_range layout: a FrameLayout root and one required
 * LinearLayout with id list_layout. inflate builds the tree and passes it to bind. bind returns
 * the binding, or throws a NullPointerException naming list_layout when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class WipeRangeDialogBinding implements ViewBinding {
  /**
   * Named rootView, unlike the root field of the other bindings; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  public WipeRangeDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WipeRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wipe_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WipeRangeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, the only id the error can name is list_layout; a root that is not a
    // ViewGroup also ends here.
    missingId: {
      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      return new WipeRangeDialogBinding((FrameLayout) rootView, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
