/*
 * Binds the sound-bank screen: a ConstraintLayout root containing a tab layout, a ViewPager2, a
 * common-use section with its own RecyclerView and two frame layouts, a filter icon, texts, a
 * Barrier and an included title. inflate produces the tree, and bind resolves sixteen children by
 * id in a fixed order, wrapping the title include in TitleBinding. An instance exists only after
 * every lookup succeeds, so no field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SoundBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton addTips;

  /**
   * A ConstraintLayout Barrier is a helper that is still a View with an id, so it is found and
   * held like the other children.
   */
  @NonNull
  public final Barrier bottomGroup;

  @NonNull
  public final TextView clearText;

  /**
   * A nested ConstraintLayout. Its children, such as commonUseList, are found by searching from
   * the root, not from this layout.
   */
  @NonNull
  public final ConstraintLayout commonUseLayout;

  @NonNull
  public final RecyclerView commonUseList;

  @NonNull
  public final TextView currentStyle;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final FrameLayout hideCommonUseLayout;

  @NonNull
  public final FrameLayout showCommonUseLayout;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final TextView v0;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView v3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order matches the field order and the lookup order in bind, so all three must change
   * together when a view is added.
   */
  public SoundBankBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton addTips,
      @NonNull Barrier bottomGroup, @NonNull TextView clearText,
      @NonNull ConstraintLayout commonUseLayout, @NonNull RecyclerView commonUseList,
      @NonNull TextView currentStyle, @NonNull AppCompatImageView filter,
      @NonNull FrameLayout hideCommonUseLayout, @NonNull FrameLayout showCommonUseLayout,
      @NonNull TabLayout tabsLayout, @NonNull TitleBinding titleBar, @NonNull TextView v0,
      @NonNull View v1, @NonNull View v2, @NonNull TextView v3, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addTips = addTips;
    this.bottomGroup = bottomGroup;
    this.clearText = clearText;
    this.commonUseLayout = commonUseLayout;
    this.commonUseList = commonUseList;
    this.currentStyle = currentStyle;
    this.filter = filter;
    this.hideCommonUseLayout = hideCommonUseLayout;
    this.showCommonUseLayout = showCommonUseLayout;
    this.tabsLayout = tabsLayout;
    this.titleBar = titleBar;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fk_sound_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundBankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checked from add_tips through view_pager; when several views are absent, only the first in
      // this order is named.
      id = R.id.add_tips;
      YYButton addTips = ViewBindings.findChildViewById(rootView, id);
      if (addTips == null) {
        break missingId;
      }

      id = R.id.bottom_group;
      Barrier bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.common_use_layout;
      ConstraintLayout commonUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonUseLayout == null) {
        break missingId;
      }

      id = R.id.common_use_list;
      RecyclerView commonUseList = ViewBindings.findChildViewById(rootView, id);
      if (commonUseList == null) {
        break missingId;
      }

      id = R.id.current_style;
      TextView currentStyle = ViewBindings.findChildViewById(rootView, id);
      if (currentStyle == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.hide_common_use_layout;
      FrameLayout hideCommonUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideCommonUseLayout == null) {
        break missingId;
      }

      id = R.id.show_common_use_layout;
      FrameLayout showCommonUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCommonUseLayout == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is found as a View under R.id.title and wrapped in TitleBinding, whose bind
      // checks its own children and may throw first.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.v0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The generic lookup casts at assignment, so a view with this id but of another class throws
      // ClassCastException here.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast means a root other than ConstraintLayout throws ClassCastException.
      return new SoundBankBinding((ConstraintLayout) rootView, addTips, bottomGroup,
          clearText, commonUseLayout, commonUseList, currentStyle, filter, hideCommonUseLayout,
          showCommonUseLayout, tabsLayout, binding_titleBar, v0, v1, v2, v3, viewPager);
    }
    // For example, with everything present except filter, the six lookups before it succeed and
    // the message ends with the resource name of filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
