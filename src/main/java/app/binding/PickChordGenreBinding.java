/*
 * Binds the fragment_g1_pick_chord_genre_style2 layout, whose root is a LinearLayout, to typed
 * fields for its three icons, its TabLayout and its ViewPager2. inflate creates the tree, and bind
 * checks each id in turn. bind fails with a NullPointerException that names the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.tabs.TabLayout;

public final class PickChordGenreBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView likeIcon;

  public final AppCompatImageView sortTypeIcon;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public final AppCompatImageView historyIcon;

  public PickChordGenreBinding(LinearLayout rootView, AppCompatImageView likeIcon,
      AppCompatImageView sortTypeIcon, TabLayout tabLayout, ViewPager2 viewPager,
      AppCompatImageView historyIcon) {
    this.root = rootView;
    this.likeIcon = likeIcon;
    this.sortTypeIcon = sortTypeIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.historyIcon = historyIcon;
  }


  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PickChordGenreBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. The optional attach happens
    // next and needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.fragment_g1_pick_chord_genre_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PickChordGenreBinding bind(View rootView) {
    int id;
    // The lookup order follows the constructor's parameters, with history_icon last. The first
    // null stops the search and leaves id set to that view's id.
    missingId: {
      id = R.id.like_icon;

      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.sort_type_icon;

      AppCompatImageView sortTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.history_icon;
      AppCompatImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout; any other class throws
      // ClassCastException.
      return new PickChordGenreBinding((LinearLayout) rootView, likeIcon, sortTypeIcon, tabLayout,
          viewPager, historyIcon);
    }
    // getResourceName maps id to its package:id/name form. For example, if the pager is missing,
    // the name ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
