/*
 * Collects typed references to the activity_songs layout: a list, a loading layout, a network
 * error layout, and two nested bindings for the empty view and title. inflate creates the layout
 * and gives its root to bind. bind finds each child by ID, wraps the two included views in their
 * own bindings, and builds the instance only when all five lookups succeed. The first missing ID
 * stops binding with a NullPointerException, so no field is ever left null.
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

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;

public final class SongsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested ActionItemBinding built from the view with ID empty_view, not the raw view.
   */
  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkError;

  @NonNull
  public final TitleBinding title;

  public SongsBinding(@NonNull ConstraintLayout root, @NonNull ActionItemBinding emptyView,
      @NonNull RecyclerView historyList, @NonNull LoadingLayout loadingLayout,
      @NonNull NetWorkErrorLayout netWorkError, @NonNull TitleBinding title) {
    this.root = root;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.loadingLayout = loadingLayout;
    this.netWorkError = netWorkError;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it; addView
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from empty_view to title, and the first null result breaks out with id set to
    // that view's ID.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // ActionItemBinding.bind runs before the remaining lookups, so it is built even if a later
      // view turns out to be missing and bind then throws.
      ActionItemBinding binding_emptyView = ActionItemBinding.bind(emptyView);

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      NetWorkErrorLayout netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested title binding is created last, after every plain view has been found.
      TitleBinding binding_title = TitleBinding.bind(title);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SongsBinding((ConstraintLayout) rootView, binding_emptyView, historyList,
          loadingLayout, netWorkError, binding_title);
    }
    // Reached only by a break; the failing ID's resource name makes the exception message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
