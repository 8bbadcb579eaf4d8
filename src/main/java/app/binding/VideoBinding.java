/*
 * Binds the activity_video layout by resolving twenty-six ids, four of them included layouts, into
 * final fields of one object. inflate creates the view tree and passes it to bind. bind walks the
 * ids in a fixed order, wraps each included layout in its own binding class, and throws a
 * NullPointerException naming the first id it cannot find. Because of that stop-at-first-gap rule,
 * a returned binding holds no null fields, and callers reach the nested views through infoLayout,
 * menus, tabChords and tabTabs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  /**
   * bind sets this from the root itself, so contentLayout and rootView are the same object.
   */
  public final ConstraintLayout contentLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout coursesContainer;

  public final ConstraintLayout coursesLayout;

  public final FrameLayout finishControlContainer;

  public final Group tabsGroup;

  /**
   * Wraps the included info_layout, and its inner views are reached through this binding.
   */
  public final LessonInfoBinding infoLayout;

  public final VideoMenusBinding menus;

  public final ViewPager2 pages;

  public final ConstraintLayout playerViewContainer;

  public final TextView positionedRecordText;

  public final TextView practiceModeText;

  /**
   * Both tab_chords and tab_tabs are bound with IconTextBinding2, so the two tabs expose the same
   * set of inner views.
   */
  public final IconTextBinding2 tabChords;

  public final IconTextBinding2 tabTabs;

  public final MagicIndicator tabsIndicator;

  public final LinearLayout tabsLayout;

  public final TextView tunerGuideText;

  public final View tunerGuideCover;

  /**
   * This field is bound from R.id.v1, and vDivider8 below from R.id.v_8. Field names here do not
   * always match ids, so search the layout by id, not by field name.
   */
  public final View vDivider1;

  public final View vDivider8;

  public final FrameLayout videoContainer;

  public final AppCompatImageView videoInfoIcon;

  public final AppCompatImageView videoListClose;

  public final TextView videoListTitle;

  public final TextView videoTitle;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that ensures none of them
   * is null.
   */
  public VideoBinding(ConstraintLayout rootView, AppBarLayout appBar, Toolbar toolbar,
      ConstraintLayout contentLayout, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout coursesContainer, ConstraintLayout coursesLayout,
      FrameLayout finishControlContainer, Group tabsGroup, LessonInfoBinding infoLayout,
      VideoMenusBinding menus, ViewPager2 pages, ConstraintLayout playerViewContainer,
      TextView positionedRecordText, TextView practiceModeText, IconTextBinding2 tabChords,
      IconTextBinding2 tabTabs, MagicIndicator tabsIndicator, LinearLayout tabsLayout,
      TextView tunerGuideText, View tunerGuideCover, View vDivider1, View vDivider8,
      FrameLayout videoContainer, AppCompatImageView videoInfoIcon,
      AppCompatImageView videoListClose, TextView videoListTitle, TextView videoTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coursesContainer = coursesContainer;
    this.coursesLayout = coursesLayout;
    this.finishControlContainer = finishControlContainer;
    this.tabsGroup = tabsGroup;
    this.infoLayout = infoLayout;
    this.menus = menus;
    this.pages = pages;
    this.playerViewContainer = playerViewContainer;
    this.positionedRecordText = positionedRecordText;
    this.practiceModeText = practiceModeText;
    this.tabChords = tabChords;
    this.tabTabs = tabTabs;
    this.tabsIndicator = tabsIndicator;
    this.tabsLayout = tabsLayout;
    this.tunerGuideText = tunerGuideText;
    this.tunerGuideCover = tunerGuideCover;
    this.vDivider1 = vDivider1;
    this.vDivider8 = vDivider8;
    this.videoContainer = videoContainer;
    this.videoInfoIcon = videoInfoIcon;
    this.videoListClose = videoListClose;
    this.videoListTitle = videoListTitle;
    this.videoTitle = videoTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  public static VideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attaching is left to addView.
    // bind therefore receives the same tree either way, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checks run in this order. Any break skips the return and leaves id on the first missing view
    // for the throw below, and the later views are not looked up.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after the bar lookup, so a missing appbar_layout or bar is reported
      // before a root of the wrong class fails with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.collapsing;
      // Each typed local casts the found view implicitly. An id that exists with an unexpected
      // class throws ClassCastException instead of the missing-view error.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.courses_container;
      FrameLayout coursesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursesContainer == null) {
        break missingId;
      }

      id = R.id.courses_layout;
      ConstraintLayout coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.finish_control_container;
      FrameLayout finishControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishControlContainer == null) {
        break missingId;
      }

      id = R.id.group_tabs;
      Group tabsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabsGroup == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // Included layouts are fetched as a plain View and checked for presence before their binding
      // is built.
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      LessonInfoBinding binding_infoLayout = LessonInfoBinding.bind(infoLayout);

      id = R.id.menus;
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      // If pages or any later id is missing, VideoMenusBinding.bind on menus and
      // LessonInfoBinding.bind on info_layout have already run before the throw, and neither
      // result is kept.
      VideoMenusBinding binding_menus = VideoMenusBinding.bind(menus);

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.player_view_container;
      ConstraintLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.positioned_record;
      TextView positionedRecordText = ViewBindings.findChildViewById(rootView, id);
      if (positionedRecordText == null) {
        break missingId;
      }

      id = R.id.practice_mode;
      TextView practiceModeText = ViewBindings.findChildViewById(rootView, id);
      if (practiceModeText == null) {
        break missingId;
      }

      id = R.id.tab_chords;
      View tabChords = ViewBindings.findChildViewById(rootView, id);
      if (tabChords == null) {
        break missingId;
      }
      // The same binding class is applied to both tab includes, each on its own root view, which
      // gives two separate IconTextBinding2 instances.
      IconTextBinding2 binding_tabChords = IconTextBinding2.bind(tabChords);

      id = R.id.tab_tabs;
      View tabTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabTabs == null) {
        break missingId;
      }
      IconTextBinding2 binding_tabTabs = IconTextBinding2.bind(tabTabs);

      id = R.id.tabs;
      // R.id.tabs feeds tabsIndicator, while tabs_layout and group_tabs feed tabsLayout and
      // tabsGroup. Keep these pairs in mind when renaming ids.
      MagicIndicator tabsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabsIndicator == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.tuner_guide;
      TextView tunerGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tunerGuideText == null) {
        break missingId;
      }

      id = R.id.tuner_guide_cover;
      View tunerGuideCover = ViewBindings.findChildViewById(rootView, id);
      if (tunerGuideCover == null) {
        break missingId;
      }

      id = R.id.v1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_8;
      View vDivider8 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider8 == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_info_icon;
      AppCompatImageView videoInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoIcon == null) {
        break missingId;
      }

      id = R.id.video_list_close;
      AppCompatImageView videoListClose = ViewBindings.findChildViewById(rootView, id);
      if (videoListClose == null) {
        break missingId;
      }

      id = R.id.video_list_title;
      TextView videoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoListTitle == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many neighbouring
      // arguments share a type, such as the TextView and FrameLayout fields, so a swap would still
      // compile.
      return new VideoBinding((ConstraintLayout) rootView, appBar, toolbar, contentLayout,
          collapsingToolbar, coursesContainer, coursesLayout, finishControlContainer, tabsGroup,
          binding_infoLayout, binding_menus, pages, playerViewContainer, positionedRecordText,
          practiceModeText, binding_tabChords, binding_tabTabs, tabsIndicator, tabsLayout,
          tunerGuideText, tunerGuideCover, vDivider1, vDivider8, videoContainer, videoInfoIcon,
          videoListClose, videoListTitle, videoTitle);
    }
    // For example, if every view through tab_tabs is present but tabs is absent, id holds
    // R.id.tabs and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
