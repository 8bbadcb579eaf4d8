/*
 * Binds the fragment_medo_feed_list tree, rooted in a ConstraintLayout, to a RecyclerView and two
 * included sections, each wrapped in its own binding. bind checks empty_layout, list and pull_down
 * in that order and binds the includes with ActionItemBinding and PullDownBinding. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class MedoFeedListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the PullDownBinding built over the view with R.id.pull_down, not that view itself.
   */
  @NonNull
  public final PullDownBinding pullDownView;

  public MedoFeedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull RecyclerView list,
      @NonNull PullDownBinding pullDownView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.pullDownView = pullDownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_medo_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoFeedListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Bound before list is looked up, so a problem inside ActionItemBinding.bind is raised
      // before list or pull_down is checked.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pull_down;
      // pull_down is found as a plain View before PullDownBinding binds its inner views.
      View pullDownView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pullDownView == null) {
        break missingId;
      }
      PullDownBinding binding_pullDownView = PullDownBinding.bind(pullDownView);

      // Reached only when all three ids are found; a root of another class fails the
      // ConstraintLayout cast.
      return new MedoFeedListBinding((ConstraintLayout) rootView, binding_emptyLayout, list,
          binding_pullDownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
