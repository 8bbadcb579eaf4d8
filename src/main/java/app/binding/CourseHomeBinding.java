/*
 * Gives typed access to the views of the activity_course_home layout, which it can also inflate.
 * Both inflate overloads inflate that layout and hand the result to bind. bind looks up each
 * required descendant by id in a fixed order, wraps the two included sub-layouts in their own
 * binding classes, and passes everything to the constructor. The first absent id stops the lookups
 * and raises a NullPointerException naming it. The root view is kept twice, as rootView for
 * getRoot and as rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class CourseHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final ImageFilterView courseImage;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final LinearLayout courseTitleLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final RecyclerView instructorList;

  /**
   * Binding for the included network error layout, built by NetworkErrorBinding.bind from the view
   * found under net_work_error.
   */
  @NonNull
  public final NetworkErrorBinding netWorkError;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final LinearLayout readMoreLayout;

  /**
   * Same object as rootView, because bind passes the cast root for both, so code may use either
   * name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tags;

  /**
   * Binding for the included title layout, built by TitleBinding.bind from the view found under
   * title_layout.
   */
  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView tunerGuide;

  @NonNull
  public final View tunerGuideCover;

  @NonNull
  public final View v2;

  public CourseHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView contentLayout, @NonNull ImageFilterView courseImage,
      @NonNull RecyclerView courseList, @NonNull TextView courseTitle,
      @NonNull LinearLayout courseTitleLayout, @NonNull TextView desc,
      @NonNull RelativeLayout descLayout, @NonNull RecyclerView instructorList,
      @NonNull NetworkErrorBinding netWorkError, @NonNull TextView readMore,
      @NonNull LinearLayout readMoreLayout,
      @NonNull LinearLayout tags, @NonNull TitleBinding titleLayout, @NonNull TextView tunerGuide,
      @NonNull View tunerGuideCover, @NonNull View v2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.courseImage = courseImage;
    this.courseList = courseList;
    this.courseTitle = courseTitle;
    this.courseTitleLayout = courseTitleLayout;
    this.desc = desc;
    this.descLayout = descLayout;
    this.instructorList = instructorList;
    this.netWorkError = netWorkError;
    this.readMore = readMore;
    this.readMoreLayout = readMoreLayout;
    this.tags = tags;
    this.titleLayout = titleLayout;
    this.tunerGuide = tunerGuide;
    this.tunerGuideCover = tunerGuideCover;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static CourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand when
   * attachToParent is set; passing parent still lets the inflater create layout params for it. A
   * true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static CourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
   * ClassCastException at once. That same reference fills both rootView and rootLayout.
   */
  @NonNull
  public static CourseHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageFilterView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_list;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_title_layout;
      LinearLayout courseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.instructor_list;
      RecyclerView instructorList = ViewBindings.findChildViewById(rootView, id);
      if (instructorList == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and then bound. The net_work_error binding is
      // built before the remaining lookups, so a view missing later still ends in the exception
      // and this binding is dropped.
      id = R.id.net_work_error;
      View netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }
      NetworkErrorBinding binding_netWorkError = NetworkErrorBinding.bind(netWorkError);

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.read_more_layout;
      LinearLayout readMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (readMoreLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.tuner_guide;
      TextView tunerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tunerGuide == null) {
        break missingId;
      }

      id = R.id.tuner_guide_cover;
      View tunerGuideCover = ViewBindings.findChildViewById(rootView, id);
      if (tunerGuideCover == null) {
        break missingId;
      }

      // This is the last lookup: bind reaches the constructor only when all sixteen ids resolve.
      // If v2 alone is absent, for example, id still holds R.id.v2 and the message names it.
      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      return new CourseHomeBinding(rootLayout, rootLayout, contentLayout, courseImage,
          courseList, courseTitle, courseTitleLayout, desc, descLayout, instructorList,
          binding_netWorkError, readMore, readMoreLayout, tags, binding_titleLayout,
          tunerGuide, tunerGuideCover, v2);
    }
    // Reached only through break missingId; id is whichever lookup failed, and it is converted to
    // its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
