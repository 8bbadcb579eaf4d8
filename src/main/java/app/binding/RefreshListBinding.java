/*
 * Binds the fragment_refresh_list tree, rooted in a ConstraintLayout, to a RecyclerView, its
 * YYRefreshLayout and two included sections. bind resolves empty_layout, list, refresh_view and
 * title_layout in that order, wrapping the includes in ActionItemBinding and TitleBinding. It
 * either returns the complete binding or throws a NullPointerException naming the first id
 * missing.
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
import com.garlavio.views.YYRefreshLayout;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYRefreshLayout refreshView;

  /**
   * A TitleBinding over the view with R.id.title_layout; its inner views come from
   * TitleBinding.bind.
   */
  @NonNull
  public final TitleBinding titleLayout;

  /**
   * Parameters follow the order in which bind resolves ids, with the root first.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull RecyclerView list,
      @NonNull YYRefreshLayout refreshView, @NonNull TitleBinding titleLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.refreshView = refreshView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // With list and title_layout both absent, the break happens at list, the second check, so the
    // message names list and title_layout is never looked up.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      YYRefreshLayout refreshView = (YYRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs last, so it is reached only after list and refresh_view are found.
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      return new RefreshListBinding((ConstraintLayout) rootView, binding_emptyLayout, list,
          refreshView, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
