/*
 * Collects typed references to the activity_follow layout: a back button, a ViewPager2, a
 * TabLayout and two plain views used as an indicator and a divider. inflate creates the layout and
 * passes its root to bind. bind looks up each child by ID and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID, so no field of
 * an instance is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.tabs.TabLayout;

public final class FollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  /**
   * Looked up under R.id.pages, so the field and ID names differ.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed only as View, like titleDivider, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View titleDivider;

  public FollowBinding(@NonNull ConstraintLayout root, @NonNull ImageView back,
      @NonNull ViewPager2 pager, @NonNull View tabIndicator, @NonNull TabLayout tabs,
      @NonNull View titleDivider) {
    this.root = root;
    this.back = back;
    this.pager = pager;
    this.tabIndicator = tabIndicator;
    this.tabs = tabs;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // addView then attaches it only on request, and a null parent fails at that step.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order here decides which ID the exception reports when several views are missing:
    // back first, title_divider last.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root throws ClassCastException here.
      return new FollowBinding((ConstraintLayout) rootView, back, pager, tabIndicator, tabs,
          titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
