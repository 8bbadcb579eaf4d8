/*
 * Holds typed references to the eight named children of a fragment layout rooted in a
 * LinearLayout, including a tab list, a pager and several icons and texts. inflate builds the tree
 * and hands the root to bind. bind checks each child in a fixed order and throws naming the first
 * one absent; otherwise it returns an object where every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrumOrBassStyleBinding implements ViewBinding{
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView pickTypeIcon;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final RecyclerView tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments unchecked; only bind guarantees that none are null.
   */
  public DrumOrBassStyleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView pickTypeIcon,
      @NonNull View statusBarView, @NonNull AppCompatImageView tabIcon, @NonNull TextView tabName,
      @NonNull RecyclerView tabs, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.pickTypeIcon = pickTypeIcon;
    this.statusBarView = statusBarView;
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
  public static DrumOrBassStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_g1_drum_or_bass_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumOrBassStyleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    // The order is close, pick_type_icon, status_bar_view, tab_icon, tab_name, tabs, title,
    // view_pager; if both tabs and title were absent, the message names tabs.
    missingId: {
      id = R.id.close;
      // The look-up skips the root itself and infers the returned type from the variable, so a
      // child of another class with this id throws ClassCastException.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.pick_type_icon;
      AppCompatImageView pickTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickTypeIcon == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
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

      // Requires the layout root to be a LinearLayout, else a ClassCastException is thrown.
      return new DrumOrBassStyleBinding((LinearLayout) rootView, closeIcon, pickTypeIcon,
          statusBarView, tabIcon, tabName, tabs, title, viewPager);
    }
    // Resolves the remembered id to its resource name, so the message shows the missing view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
