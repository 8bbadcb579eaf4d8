/*
 * Binds fragment_collections_samples, a ConstraintLayout holding an empty-state layout, a
 * RecyclerView and two image views. inflate builds the tree and calls bind, which resolves the
 * empty layout first and wraps it with ActionItemBinding.bind, then finds the remaining children
 * in order. emptyLayout therefore holds that nested binding rather than the raw View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FragmentCollectionsSamplesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built by ActionItemBinding.bind from the view found under empty_layout, not
   * that view itself.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView moreView;

  @NonNull
  public final AppCompatImageView addButton;

  public FragmentCollectionsSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull RecyclerView list,
      @NonNull AppCompatImageView moreView, @NonNull AppCompatImageView addButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.moreView = moreView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_collections_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsSamplesBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break reports the first missing id among empty_layout,
    // list, more_view and add_button, checked in that order.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a missing child inside the empty layout
      // throws from ActionItemBinding before list or more_view are checked.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more_view;
      AppCompatImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.add_button;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentCollectionsSamplesBinding((ConstraintLayout) rootView,
          binding_emptyLayout, list, moreView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
