/*
 * Binds the song-set screen: a ConstraintLayout root with a back image, an included empty view, a
 * RecyclerView, an ImageFilterView, a NestedScrollView, and loading and network-error layouts.
 * inflate creates the tree and calls bind. bind checks seven ids in order, wraps the empty-view
 * include in ActionItemBinding and builds the binding only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Wraps an included layout, so its inner views are reached through this binding rather than as
   * direct fields here.
   */
  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NestedScrollView mainScroll;

  /**
   * Bound from R.id.net_work_error.
   */
  @NonNull
  public final NetWorkErrorLayout netWorkErrorLayout;

  public SongSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ActionItemBinding emptyView, @NonNull RecyclerView historyList,
      @NonNull ImageFilterView image, @NonNull LoadingLayout loadingLayout,
      @NonNull NestedScrollView mainScroll, @NonNull NetWorkErrorLayout netWorkErrorLayout) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.image = image;
    this.loadingLayout = loadingLayout;
    this.mainScroll = mainScroll;
    this.netWorkErrorLayout = netWorkErrorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching happens through
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_song_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View. ActionItemBinding.bind then checks its own children and can
      // throw for one of them before history_list is even looked up.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ActionItemBinding binding_emptyView = ActionItemBinding.bind(emptyView);

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The generic lookup casts at assignment, so a view with the right id but of a class other
      // than LoadingLayout fails with ClassCastException here rather than with the missing-view
      // error.
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.net_work_error;
      NetWorkErrorLayout netWorkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrorLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new SongSetBinding((ConstraintLayout) rootView, back, binding_emptyView, historyList,
          image, loadingLayout, mainScroll, netWorkErrorLayout);
    }
    // For example, if back and empty_view resolve but history_list does not, id holds
    // R.id.history_list and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
