/*
 * Binds a preset-list fragment made of a `RecyclerView` plus two included sub-layouts: an
 * empty-state block and a pull-down block. Each sub-layout is exposed as its own nested binding.
 * `inflate` creates the tree from `fragment_medo_preset_list`, and `bind` resolves `empty_layout`,
 * `list` and `pull_down` in that order. It wraps the two sub-layout views as soon as each is
 * found, and the result is either a complete instance or an exception naming the first missing id.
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

public final class FragmentMedoPresetListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PullDownBinding pullDown;

  public FragmentMedoPresetListBinding(@NonNull ConstraintLayout root,
      @NonNull ActionItemBinding emptyLayout, @NonNull RecyclerView list,
      @NonNull PullDownBinding pullDown) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.pullDown = pullDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMedoPresetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit `addView` does, so a true `attachToParent` needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_medo_preset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedoPresetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the empty layout is found and before `list` is checked.
      // It therefore executes even when `list` or `pull_down` later turn out to be missing.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pull_down;
      View pullDown = ViewBindings.findChildViewById(rootView, id);
      if (pullDown == null) {
        break missingId;
      }
      // The found pull-down view becomes the root of `PullDownBinding`, which resolves its own
      // inner views.
      PullDownBinding binding_pullDown = PullDownBinding.bind(pullDown);

      // Nested bindings are stored rather than raw views, so callers reach the empty-state and
      // pull-down roots through their `getRoot` methods.
      return new FragmentMedoPresetListBinding((ConstraintLayout) rootView, binding_emptyLayout,
          list, binding_pullDown);
    }
    // id still holds the lookup that failed: `empty_layout`, `list` or `pull_down`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
