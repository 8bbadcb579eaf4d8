/*
 * Binds the fragment_fk_sound_list layout: a RecyclerView list, an IndexFastScrollView, and an
 * included layout with id empty_layout wrapped in ActionItemBinding, all under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind, which looks the three children up in
 * order and throws for the first one missing.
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
import com.garlavio.views.IndexFastScrollView;

public final class FragmentSoundListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final IndexFastScrollView fastIndex;

  @NonNull
  public final RecyclerView list;

  public FragmentSoundListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull IndexFastScrollView fastIndex,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.fastIndex = fastIndex;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_fk_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is created before fast_index and list are checked, so it is built even
      // on a failing call, but is discarded when a later lookup breaks out.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.fast_index;
      IndexFastScrollView fastIndex = ViewBindings.findChildViewById(rootView, id);
      if (fastIndex == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind was given a ConstraintLayout.
      return new FragmentSoundListBinding((ConstraintLayout) rootView, binding_emptyLayout, fastIndex,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
