/*
 * Holds typed references to the views of one class-lesson list item, built from
 * R.layout.layout_class_lesson_main_item. inflate creates the view tree and passes its root to
 * bind. bind looks up each required child by id, stops with the resource name of the first one
 * missing, and otherwise returns a binding whose fields never change. The root must be a
 * ClassroomItemView, and the binding exposes it twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.study.views.ClassroomItemView;
import com.garlavio.ui.views.YYRoundedImageView;

public final class ClassLessonItemBinding implements ViewBinding {
  @NonNull
  public final ClassroomItemView rootView;

  @NonNull
  public final YYRoundedImageView backgroundImage;

  /**
   * Same object as rootView: bind casts the root again instead of looking up a child with this id.
   */
  @NonNull
  public final ClassroomItemView itemView;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView series;

  @NonNull
  public final AppCompatImageView v0;

  public ClassLessonItemBinding(@NonNull ClassroomItemView rootView,
      @NonNull YYRoundedImageView backgroundImage, @NonNull ClassroomItemView itemView,
      @NonNull TextView lessonTitle, @NonNull TextView series, @NonNull AppCompatImageView v0) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.itemView = itemView;
    this.lessonTitle = lessonTitle;
    this.series = series;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ClassroomItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_class_lesson_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassLessonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. For
    // example, if lesson_title is absent, id stays R.id.lesson_title and the exception names that
    // resource.
    missingId: {
      id = R.id.background_image;
      YYRoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This cast runs after the background_image check. A root of the wrong type that also lacks
      // background_image reports the missing id, not a ClassCastException.
      ClassroomItemView itemView = (ClassroomItemView) rootView;

      id = R.id.lesson_title;
      TextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatImageView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      return new ClassLessonItemBinding((ClassroomItemView) rootView, backgroundImage, itemView,
          lessonTitle, series, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
