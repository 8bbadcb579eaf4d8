/*
 * Binds the fragment_g1_library_songs2 tree, rooted in a ConstraintLayout, to a song list, its
 * refresh container, three tab rows, a sort row, an extra row and an included empty-state block.
 * inflate builds the tree detached and passes the root to bind. bind resolves eight ids in order,
 * wrapping empty_layout in an ActionItemBinding as soon as it is found. The object is constructed
 * only when every id resolves; otherwise a NullPointerException names the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.views.YYRefreshLayout;
import com.google.android.material.tabs.TabLayout;

public final class G1LibrarySongsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding over the view with R.id.empty_layout; ActionItemBinding.bind looks up its
   * inner views.
   */
  @NonNull
  public final ActionItemBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound from R.id.v0; declared third here but passed last to the constructor.
   */
  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final YYRefreshLayout refreshView;

  @NonNull
  public final TabLayout songPlayTypeTab;

  @NonNull
  public final TabLayout songSortByTab;

  @NonNull
  public final TabLayout songStyleTab;

  @NonNull
  public final LinearLayout sortTypeLayout;

  /**
   * extraLayout is the last parameter although it is the third field, and the three TabLayout
   * parameters sit side by side. Positional callers must match this order exactly, since a swap of
   * the tabs would compile and bind the wrong row.
   */
  public G1LibrarySongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyLayout, @NonNull RecyclerView list,
      @NonNull YYRefreshLayout refreshView, @NonNull TabLayout songPlayTypeTab,
      @NonNull TabLayout songSortByTab, @NonNull TabLayout songStyleTab,
      @NonNull LinearLayout sortTypeLayout, @NonNull LinearLayout extraLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.extraLayout = extraLayout;
    this.refreshView = refreshView;
    this.songPlayTypeTab = songPlayTypeTab;
    this.songSortByTab = songSortByTab;
    this.songStyleTab = songStyleTab;
    this.sortTypeLayout = sortTypeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1LibrarySongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes layout params. addView below
    // attaches the tree and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_g1_library_songs2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1LibrarySongsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookup order is empty_layout, list, refresh_view, the three tabs, sort_type_layout, then v0.
    // A tree lacking only song_sort_by_tab breaks at the fifth check and is reported by that name,
    // after ActionItemBinding.bind has already run on empty_layout.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs right after empty_layout is found and before list is checked, so anything it throws
      // comes ahead of every later lookup.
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

      id = R.id.song_play_type_tab;
      TabLayout songPlayTypeTab = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songPlayTypeTab == null) {
        break missingId;
      }

      id = R.id.song_sort_by_tab;
      TabLayout songSortByTab = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songSortByTab == null) {
        break missingId;
      }

      id = R.id.song_style_tab;
      TabLayout songStyleTab = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (songStyleTab == null) {
        break missingId;
      }

      id = R.id.sort_type_layout;
      LinearLayout sortTypeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout extraLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The v0 view fills extraLayout here, in the constructor's final slot.
      return new G1LibrarySongsBinding((ConstraintLayout) rootView, binding_emptyLayout, list,
          refreshView, songPlayTypeTab, songSortByTab, songStyleTab, sortTypeLayout, extraLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
