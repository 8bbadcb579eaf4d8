/*
 * Binds the dialog_song_preset_updating layout: a LinearLayout root with a Lottie animation view,
 * a LessonProgressBar and three text views. inflate creates the tree unattached, adds it to the
 * parent only when asked, and calls bind. bind finds each of the five children by id in order and
 * throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SongPresetUpdatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This binding only stores the Lottie view and neither loads nor starts an animation.
   */
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final LessonProgressBar lessonProgressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public SongPresetUpdatingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull LessonProgressBar lessonProgressBar,
      @NonNull TextView progressText, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.anim = anim;
    this.lessonProgressBar = lessonProgressBar;
    this.progressText = progressText;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongPresetUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps root as the layout root that the cast in bind needs.
    // A non-null parent only supplies layout params, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_song_preset_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongPresetUpdatingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.lesson_progress_bar;
      LessonProgressBar lessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The id title is the last lookup, so any earlier missing view is reported before this one
      // is checked.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SongPresetUpdatingBinding((LinearLayout) rootView, anim, lessonProgressBar,
          progressText, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
