/*
 * Holds typed references to the twelve required children of the dialog_course_video_item layout
 * and to its ConstraintLayout root. Callers either inflate that layout through inflate or wrap an
 * existing tree through bind, and inflate always finishes by calling bind. bind checks each id in
 * field order and stops at the first missing view, throwing a NullPointerException that names it.
 * As a result, bind only returns a binding when all twelve lookups succeeded.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CourseVideoItemBinding implements ViewBinding {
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
   * Typed as plain View, so only base View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View playingBg;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group playingGroup;

  @NonNull
  public final TextView playingText;

  /**
   * This binding only stores the Lottie view and neither loads nor starts an animation.
   */
  @NonNull
  public final LottieAnimationView playingView;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView unlockTips;

  @NonNull
  public final TextView videoTime;

  public CourseVideoItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own root, which bind and its
    // cast need; a non-null parent still supplies layout params. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_course_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup skip the constructor call and fall through to
    // the throw below, giving one exit path for all twelve checks.
    missingId: {
      id = R.id.big_image;
      // Lookups run in field order, so if both big_image and play are absent, the error names
      // big_image and the later lookups never run.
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

      // The cast requires a ConstraintLayout root; a tree with another root type throws
      // ClassCastException even when every child was found.
      return new CourseVideoItemBinding((ConstraintLayout) rootView, bigImage, lessonProgress,
          lessonProgressBar, lessonTitle, play, playingBg, playingGroup, playingText, playingView,
          progressGroup, unlockTips, videoTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing video_time is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
