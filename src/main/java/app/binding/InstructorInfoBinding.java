/*
 * Gives typed access to the twenty child views of R.layout.activity_instructor_info, whose root is
 * a ConstraintLayout holding an app bar, a collapsing toolbar, a tab indicator and a ViewPager2.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * the tree without attaching it and passes it to bind. bind resolves each id in a fixed order and
 * either builds the binding or throws an exception naming the first missing id. The fields are
 * final, so the binding points at the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class InstructorInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is looked up by id among all descendants of the root, so how deep a view sits in
   * the layout does not change how it is bound; nested views all become sibling fields here.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final YYAvatarView avatar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView back2;

  /**
   * The field type is the platform android.widget.Toolbar; the view with id bar must be that class
   * or a subclass, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final ConstraintLayout detailInfoLayout;

  @NonNull
  public final TextView instructorForm;

  @NonNull
  public final AppCompatImageView instructorFormImage;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView name;

  /**
   * ViewPager2 and MagicIndicator are bound as separate fields and nothing here links them, so
   * pairing the tabs with the pages is left to the caller.
   */
  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final YYAvatarView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * v1 is a YYLinearLayout while v2 is a plain LinearLayout; bind requires exactly these types, or
   * their subclasses, under ids v1 and v2.
   */
  @NonNull
  public final YYLinearLayout v1;

  @NonNull
  public final LinearLayout v2;

  /**
   * Stores each reference as given; the non-null guarantee comes from bind, which calls this
   * constructor only after all twenty lookups have succeeded.
   */
  public InstructorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull YYAvatarView avatar, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView back2, @NonNull Toolbar bar, @NonNull ImageView bigImage,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull TextView courseType,
      @NonNull ConstraintLayout detailInfoLayout, @NonNull TextView instructorForm,
      @NonNull AppCompatImageView instructorFormImage, @NonNull TextView joinTime,
      @NonNull TextView name, @NonNull ViewPager2 pages, @NonNull MagicIndicator tabs,
      @NonNull LinearLayout titleLayout, @NonNull YYAvatarView userIcon,
      @NonNull TextView userName, @NonNull YYLinearLayout v1, @NonNull LinearLayout v2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.avatar = avatar;
    this.back = back;
    this.back2 = back2;
    this.bar = bar;
    this.bigImage = bigImage;
    this.collapsing = collapsing;
    this.courseType = courseType;
    this.detailInfoLayout = detailInfoLayout;
    this.instructorForm = instructorForm;
    this.instructorFormImage = instructorFormImage;
    this.joinTime = joinTime;
    this.name = name;
    this.pages = pages;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.userIcon = userIcon;
    this.userName = userName;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot generate layout params for the root, so the root
    // element's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root instead of the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_instructor_info, parent, false);
    if (attachToParent) {
      // parent is null on the one-argument path, but that path passes attachToParent as false, so
      // addView is never reached from it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      YYAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back2;
      AppCompatImageView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.detail_info_layout;
      ConstraintLayout detailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLayout == null) {
        break missingId;
      }

      id = R.id.instructor_form;
      TextView instructorForm = ViewBindings.findChildViewById(rootView, id);
      if (instructorForm == null) {
        break missingId;
      }

      id = R.id.instructor_form_image;
      AppCompatImageView instructorFormImage = ViewBindings.findChildViewById(rootView, id);
      if (instructorFormImage == null) {
        break missingId;
      }

      id = R.id.join_time;
      TextView joinTime = ViewBindings.findChildViewById(rootView, id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      YYAvatarView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v1;
      YYLinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root, and it runs only after all twenty lookups have
      // succeeded.
      return new InstructorInfoBinding((ConstraintLayout) rootView, appbarLayout, avatar, back,
          back2, bar, bigImage, collapsing, courseType, detailInfoLayout, instructorForm,
          instructorFormImage, joinTime, name, pages, tabs, titleLayout, userIcon, userName, v1,
          v2);
    }
    // id holds the last value assigned before the break, e.g. a layout missing only user_icon
    // passes sixteen lookups, breaks at the seventeenth and reports user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
