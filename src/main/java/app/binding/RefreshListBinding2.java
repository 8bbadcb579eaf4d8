/*
 * Binds activity_refresh_list: a ConstraintLayout screen with a RecyclerView, a YYRefreshLayout
 * and three included parts. The included parts are an empty state (ActionItemBinding), an error
 * view (NetworkErrorBinding) and a title (TitleBinding). bind resolves empty_layout, error, list,
 * refresh_view and title in that order, and binds each include root with its own nested class as
 * soon as it is found. The first missing id stops the walk and is reported.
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
import com.garlavio.views.YYRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Named to match the id empty_layout, whereas errorLayout below is bound from the id error.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final NetworkErrorBinding errorLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYRefreshLayout refreshView;

  @NonNull
  public final TitleBinding titleLayout;

  public RefreshListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull NetworkErrorBinding errorLayout,
      @NonNull RecyclerView list, @NonNull YYRefreshLayout refreshView,
      @NonNull TitleBinding titleLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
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
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // This nested bind and the one for error both run before list and refresh_view are checked,
      // so these statements fix the order of checks.
      ActionItemBinding binding_emptyLayout = ActionItemBinding.bind(emptyLayout);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      NetworkErrorBinding binding_error = NetworkErrorBinding.bind(error);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      YYRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // Argument order must match the constructor: empty, error, list, refresh, title.
      return new RefreshListBinding2((ConstraintLayout) rootView, binding_emptyLayout,
          binding_error, list, refreshView, binding_title);
    }
    // For example, if refresh_view is absent, the nested bindings for empty_layout and error have
    // already been built and are dropped, and the message names refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
