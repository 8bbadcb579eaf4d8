/*
 * Binds the fragment_songs_history screen: a ConstraintLayout root with an included empty state, a
 * RecyclerView of history, a loading layout and a network error layout. inflate creates the tree,
 * optionally adds it to parent, and calls bind. bind resolves the four children in order and
 * throws with the name of the first absent id. Otherwise it fills the final fields that getRoot
 * and callers read.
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

public final class SongsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view with id empty_view, rather than that raw view.
   */
  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NetWorkErrorLayout netWorkError;

  public SongsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyView, @NonNull RecyclerView historyList,
      @NonNull LoadingLayout loadingLayout, @NonNull NetWorkErrorLayout netWorkError) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.loadingLayout = loadingLayout;
    this.netWorkError = netWorkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params. When attachToParent is true
    // the addView below attaches the view, and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_songs_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is an included layout, so its own children are checked by
      // ActionItemBinding.bind.
      ActionItemBinding binding_emptyView = ActionItemBinding.bind(emptyView);

      // Looked up only after ActionItemBinding.bind returns, so an exception from that call ends
      // the method before history_list is checked.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // four children were found.
      return new SongsHistoryBinding((ConstraintLayout) rootView, binding_emptyView, historyList,
          loadingLayout, netWorkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
