/*
 * Gives typed access to a LinearLayout root and its four required children: two image views, a
 * TabLayout and a ViewPager2. inflate builds the layout without attaching it, adds it to the
 * parent only on request, then calls bind. bind looks up each child by ID in a fixed order and
 * either returns the filled binding or throws naming the first ID it could not find. Callers keep
 * the binding and reach the views through its final fields.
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

public final class ChordGenreStyleBinding implements ViewBinding {
  /** The root view. */
  public final LinearLayout rootView;

  /** The view with ID like_icon. */
  public final AppCompatImageView likeIcon;

  /** The view with ID sort_type_icon. */
  public final AppCompatImageView sortTypeIcon;

  /** The view with ID tab_layout. */
  public final TabLayout tabLayout;

  /** The view with ID view_pager. */
  public final ViewPager2 viewPager;

  public ChordGenreStyleBinding(LinearLayout rootView, AppCompatImageView likeIcon,
      AppCompatImageView sortTypeIcon, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.sortTypeIcon = sortTypeIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChordGenreStyleBinding bind(View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // The block is left either by the return, once all four views are found, or by a break at the
    // first null lookup.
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

      return new ChordGenreStyleBinding((LinearLayout) rootView, likeIcon, sortTypeIcon, tabLayout,
          viewPager);
    }
    // Example: if like_icon and sort_type_icon are found but tab_layout is not, id still holds
    // R.id.tab_layout, so the message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChordGenreStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_g1_pick_chord_genre_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
