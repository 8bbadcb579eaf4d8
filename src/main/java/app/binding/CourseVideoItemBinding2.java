/*
 * Binds the course_video_item layout, a ConstraintLayout with twelve required children. They are
 * an image, lesson title and progress texts, a LessonProgressBar, a play icon, playing indicators
 * including a Lottie animation view, two Group helpers, an unlock tips text and a video time text.
 * Only the three-argument inflate is offered, so callers always give a parent (possibly null) and
 * say whether to attach. bind then checks every child before construction, and each final field
 * refers to a view inside that one hierarchy.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

public final class CourseVideoItemBinding2 implements ViewBinding {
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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View playingBg;

  /**
   * A ConstraintLayout Group shows no content of its own; changing its visibility changes that of
   * every view it references. It is still looked up and required like any other child.
   */
  @NonNull
  public final Group playingGroup;

  @NonNull
  public final TextView playingText;

  @NonNull
  public final LottieAnimationView playingView;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView unlockTips;

  @NonNull
  public final TextView videoTime;

  public CourseVideoItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bigImage, @NonNull TextView lessonProgress,
      @NonNull LessonProgressBar lessonProgressBar, @NonNull TextView lessonTitle,
      @NonNull AppCompatImageView play, @NonNull View playingBg, @NonNull Group playingGroup,
      @NonNull TextView playingText, @NonNull LottieAnimationView playingView,
      @NonNull Group progressGroup, @NonNull TextView unlockTips, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.lessonProgress = lessonProgress;
    this.lessonProgressBar = lessonProgressBar;
    this.lessonTitle = lessonTitle;
    this.play = play;
    this.playingBg = playingBg;
    this.playingGroup = playingGroup;
    this.playingText = playingText;
    this.playingView = playingView;
    this.progressGroup = progressGroup;
    this.unlockTips = unlockTips;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent's type build the root's layout
    // parameters without adding the root; RecyclerView, for instance, requires item views to be
    // returned unattached.
    View root = inflater.inflate(R.layout.course_video_item, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null here, or addView fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Twelve lookups run in declaration order, and id tracks the current one. If the other eleven
    // are present and video_time is not, the message names video_time.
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

      id = R.id.playing_bg;
      // Any view type carrying this id passes the check, since only View is required.
      View playingBg = ViewBindings.findChildViewById(rootView, id);
      if (playingBg == null) {
        break missingId;
      }

      id = R.id.playing_group;
      Group playingGroup = ViewBindings.findChildViewById(rootView, id);
      if (playingGroup == null) {
        break missingId;
      }

      id = R.id.playing_text;
      TextView playingText = ViewBindings.findChildViewById(rootView, id);
      if (playingText == null) {
        break missingId;
      }

      id = R.id.playing_view;
      LottieAnimationView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.unlock_tips;
      TextView unlockTips = ViewBindings.findChildViewById(rootView, id);
      if (unlockTips == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The root cast happens last, after all children are confirmed; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new CourseVideoItemBinding2((ConstraintLayout) rootView, bigImage, lessonProgress,
          lessonProgressBar, lessonTitle, play, playingBg, playingGroup, playingText, playingView,
          progressGroup, unlockTips, videoTime);
    }
    // Reached only through a break, when id holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
