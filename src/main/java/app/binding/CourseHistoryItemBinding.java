/*
 * Maps the layout_course_history_item layout to a binding that holds its image, text views and
 * LessonProgressBar. bind is the single place where lookups happen; inflate only creates the root,
 * optionally attaches it, and delegates. The content field is not looked up at all: it is the root
 * itself, cast to ConstraintLayout. Only the five looked-up children can trigger the missing-view
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

public final class CourseHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bigImage;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView lessonProgress;

  @NonNull
  public final LessonProgressBar lessonProgressBar;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView time;

  public CourseHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bigImage, @NonNull ConstraintLayout content,
      @NonNull TextView lessonProgress, @NonNull LessonProgressBar lessonProgressBar,
      @NonNull TextView lessonTitle, @NonNull TextView time) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.content = content;
    this.lessonProgress = lessonProgress;
    this.lessonProgressBar = lessonProgressBar;
    this.lessonTitle = lessonTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_course_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block always leaves id on the failed lookup, so the message names the
    // exact missing child.
    missingId: {
      id = R.id.big_image;
      RoundedImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      // content and rootView end up as the same object, so a change through either field affects
      // the same view; this step cannot fail by absence, only by a wrong root type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.lesson_progress;
      TextView lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lesson_progress_bar;
      LessonProgressBar lessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgressBar == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts succeed or both fail together.
      return new CourseHistoryItemBinding((ConstraintLayout) rootView, bigImage, content,
          lessonProgress, lessonProgressBar, lessonTitle, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
