/*
 * Holds the views of a lesson item built from layout_medo_lesson_item2: a RoundedImageView, a
 * title text, a play icon and a video time text under a ConstraintLayout root. inflate produces
 * the tree without attaching it and delegates to bind. bind resolves the four ids in order and
 * either constructs the binding or reports the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;

public final class MedoLessonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bigImage;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView videoTime;

  public MedoLessonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bigImage, @NonNull TextView lessonTitle,
      @NonNull AppCompatImageView playIcon, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.lessonTitle = lessonTitle;
    this.playIcon = playIcon;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added by hand afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_medo_lesson_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoLessonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is big_image, lesson_title, play, video_time. The play icon field is playIcon but
    // its id is R.id.play, so a missing play view yields a message naming that id.
    missingId: {
      id = R.id.big_image;
      RoundedImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, and it fails if the
      // root has another type.
      return new MedoLessonItemBinding((ConstraintLayout) rootView, bigImage, lessonTitle,
          playIcon, videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
