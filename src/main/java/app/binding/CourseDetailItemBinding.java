/*
 * Inflates the course_detail_item layout and exposes nine of its views as typed final fields:
 * image, title, progress text and bar, play icon, unlock group and tips, time text and one further
 * view. Only the three-argument inflate exists, so callers always state a parent and whether to
 * attach. It feeds bind, which resolves the nine children by id in a fixed order and either builds
 * the binding or throws for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

public final class CourseDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bigImage;

  @NonNull
  public final TextView lessonProgress;

  @NonNull
  public final LessonProgressBar lessonProgressBar;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final AppCompatImageView play;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references in the
   * layout, not just one view.
   */
  @NonNull
  public final Group unlockGroup;

  @NonNull
  public final TextView unlockTips;

  @NonNull
  public final View v0;

  @NonNull
  public final TextView videoTime;

  public CourseDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bigImage, @NonNull TextView lessonProgress,
      @NonNull LessonProgressBar lessonProgressBar, @NonNull TextView lessonTitle,
      @NonNull AppCompatImageView play, @NonNull Group unlockGroup, @NonNull TextView unlockTips,
      @NonNull View v0, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.lessonProgress = lessonProgress;
    this.lessonProgressBar = lessonProgressBar;
    this.lessonTitle = lessonTitle;
    this.play = play;
    this.unlockGroup = unlockGroup;
    this.unlockTips = unlockTips;
    this.v0 = v0;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent's layout params still apply when
    // attachToParent is false. The explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. A null result breaks out of the block with id still
    // naming that view, and every later lookup is skipped.
    missingId: {
      id = R.id.big_image;
      RoundedImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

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

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.unlock_group;
      Group unlockGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockGroup == null) {
        break missingId;
      }

      id = R.id.unlock_tips;
      TextView unlockTips = ViewBindings.findChildViewById(rootView, id);
      if (unlockTips == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // If the first eight lookups succeed but video_time is absent, id is R.id.video_time when
      // the block exits, and that name appears in the exception.
      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout. The nine located views are
      // passed in the constructor's parameter order, and several share the TextView type, so a
      // swapped pair would still compile.
      return new CourseDetailItemBinding((ConstraintLayout) rootView, bigImage, lessonProgress,
          lessonProgressBar, lessonTitle, play, unlockGroup, unlockTips, v0, videoTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
