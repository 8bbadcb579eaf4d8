/*
 * Binds the fragment_g1_i_r_body layout: a LinearLayout root with eleven required children. Among
 * them are five AppCompatImageView icons, a plain status bar view, a SwitchCompat, a tab label, a
 * RecyclerView of tabs, a title and a ViewPager2. Callers reach bind through the three-argument
 * inflate or pass an existing root directly. bind checks the children in alphabetical id order and
 * builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

public final class FragmentG1IrBodyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView pickTypeIcon;

  @NonNull
  public final AppCompatImageView sortTypeIcon;

  /**
   * Kept as a plain View, so any view type with this id passes the check.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final RecyclerView tabs;

  /**
   * A plain TextView here, while ActivityAllContestBinding and ActivitySongBinding bind the same
   * title id to an included TitleBarBinding2; the id means different things in different layouts.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentG1IrBodyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatImageView pickTypeIcon, @NonNull AppCompatImageView sortTypeIcon,
      @NonNull View statusBarView, @NonNull SwitchCompat switchView,
      @NonNull AppCompatImageView tabIcon, @NonNull TextView tabName,
      @NonNull RecyclerView tabs, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.likeIcon = likeIcon;
    this.pickTypeIcon = pickTypeIcon;
    this.sortTypeIcon = sortTypeIcon;
    this.statusBarView = statusBarView;
    this.switchView = switchView;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
    this.tabs = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG1IrBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it set the root's layout parameters while this method
    // decides on attaching.
    View root = inflater.inflate(R.layout.fragment_g1_i_r_body, parent, false);
    // true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG1IrBodyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // There are eleven lookups in order. If switch_view is absent, id equals R.id.switch_view at
    // the break, and the five views found before it are discarded.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.pick_type_icon;
      AppCompatImageView pickTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickTypeIcon == null) {
        break missingId;
      }

      id = R.id.sort_type_icon;
      AppCompatImageView sortTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIcon == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tabs;
      RecyclerView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentG1IrBodyBinding((LinearLayout) rootView, close, likeIcon, pickTypeIcon,
          sortTypeIcon, statusBarView, switchView, tabIcon, tabName, tabs, title, viewPager);
    }
    // The message is the fixed prefix followed by the package name, :id/ and the missing entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
