/*
 * Binds a list screen: a ConstraintLayout root with a RecyclerView and an included sub-layout
 * wrapped as ActionItemBinding. inflate produces the root, and bind checks empty_layout and then
 * list, stopping at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id empty_layout; its inner views are reached through
   * it, not through this class.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  public FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout parameters until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns this layout's root; when the flag is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Built before list is looked up, so if ActionItemBinding.bind throws, the list check never
      // runs.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentListBinding((ConstraintLayout) rootView, binding_emptyLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
