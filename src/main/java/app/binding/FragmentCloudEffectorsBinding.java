/*
 * Binds a fragment layout whose single required child is a `RecyclerView` under a
 * `ConstraintLayout` root. `inflate` creates the view from `fragment_cloud_effectors`, and `bind`
 * confirms the list exists, so a returned instance never carries a null list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCloudEffectorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  public FragmentCloudEffectorsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCloudEffectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand; a true `attachToParent` needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cloud_effectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudEffectorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only mean the list is absent, so the error always names
      // `list`.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a `ConstraintLayout`.
      return new FragmentCloudEffectorsBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
