/*
 * Binds the library songs fragment layout, rooted at a CoordinatorLayout, to typed fields. inflate
 * builds the tree, and bind looks up the app bar, the banner pager and its container, the toolbar,
 * the collapsing toolbar, the dot row, the list and the pull-down header in that order. The
 * pull-down header is itself bound through PullDownHeaderBinding, so the result nests a second
 * binding. Any missing id stops the search and is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MedoLibrarySongsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final YYConstraintLayout bannerLayout;

  /**
   * This is the platform android.widget.Toolbar; the view under bar must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Nested binding for the header under pull_down, created by PullDownHeaderBinding.bind once that
   * view is found.
   */
  @NonNull
  public final PullDownHeaderBinding pullDown;

  public MedoLibrarySongsBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager2 bannerPager,
      @NonNull YYConstraintLayout bannerLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout dotLayout,
      @NonNull RecyclerView list, @NonNull PullDownHeaderBinding pullDown) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.bannerPager = bannerPager;
    this.bannerLayout = bannerLayout;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.dotLayout = dotLayout;
    this.list = list;
    this.pullDown = pullDown;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedoLibrarySongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the CoordinatorLayout root that bind
    // casts; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medo_library_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoLibrarySongsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      YYConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The toolbar lives under id bar, so a missing toolbar is reported as bar, not toolbar.
      id = R.id.bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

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
      // Runs before the outer binding is built; if it throws, that exception propagates unchanged
      // instead of the missingId message below.
      PullDownHeaderBinding binding_pullDown = PullDownHeaderBinding.bind(pullDown);

      return new MedoLibrarySongsBinding((CoordinatorLayout) rootView, appBarLayout, bannerPager,
          bannerLayout, toolbar, collapsingToolbar, dotLayout, list, binding_pullDown);
    }
    // Reached only by a break; id still holds the resource that was last requested, which is the
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
