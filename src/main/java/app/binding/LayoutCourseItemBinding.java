/*
 * Gives typed access to the views of the layout_course_item layout: an image, five TextViews, a
 * LessonProgressBar and the RelativeLayout root. inflate creates the tree and passes its root to
 * bind. bind resolves the seven child ids in the order the fields are declared. The first id with
 * no view becomes a NullPointerException naming its resource, so a binding from bind holds no null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCourseItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final TextView lessonProgress;

  /**
   * Typed as the custom LessonProgressBar, so the view under lesson_progress_bar must be that
   * class or the lookup assignment fails.
   */
  @NonNull
  public final LessonProgressBar lessonProgressBar;

  @NonNull
  public final TextView lessonType;

  @NonNull
  public final TextView lessonsCount;

  @NonNull
  public final TextView title;

  public LayoutCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigImage, @NonNull TextView courseType,
      @NonNull TextView lessonProgress, @NonNull LessonProgressBar lessonProgressBar,
      @NonNull TextView lessonType, @NonNull TextView lessonsCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.courseType = courseType;
    this.lessonProgress = lessonProgress;
    this.lessonProgressBar = lessonProgressBar;
    this.lessonType = lessonType;
    this.lessonsCount = lessonsCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so a given parent only supplies layout parameters; the
    // optional attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never inflates; it expects a tree whose root is a RelativeLayout and which contains all seven
   * ids.
   */
  @NonNull
  public static LayoutCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so that, when the block is left early, the message names
      // the view that failed. If several are missing, only the first in this order is reported.
      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.lesson_progress;
      TextView lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lesson_progress_bar;
      // The generic lookup result is assigned straight to LessonProgressBar, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      LessonProgressBar lessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgressBar == null) {
        break missingId;
      }

      id = R.id.lesson_type;
      TextView lessonType = ViewBindings.findChildViewById(rootView, id);
      if (lessonType == null) {
        break missingId;
      }

      id = R.id.lessons_count;
      TextView lessonsCount = ViewBindings.findChildViewById(rootView, id);
      if (lessonsCount == null) {
        break missingId;
      }

      // title is checked last; a tree missing only this view still fails, after the six earlier
      // lookups have run.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the RelativeLayout cast throws ClassCastException
      // for any other root.
      return new LayoutCourseItemBinding((RelativeLayout) rootView, bigImage, courseType,
          lessonProgress, lessonProgressBar, lessonType, lessonsCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
