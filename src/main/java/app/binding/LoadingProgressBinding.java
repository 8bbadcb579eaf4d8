/*
 * Holds the views of the dialog_g1_loading_progress layout: a LessonProgressBar and three text
 * views under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * the four ids in order and throws a NullPointerException naming the first one missing; there are
 * no nested bindings here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;

public final class LoadingProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LessonProgressBar lessonProgressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tips;

  /**
   * A plain TextView here, unlike the nested title bindings of the other screens.
   */
  @NonNull
  public final TextView title;

  public LoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LessonProgressBar lessonProgressBar, @NonNull TextView progressText,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. With attachToParent true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_g1_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break exits this block straight to the throw, so the constructor never sees a null view.
    missingId: {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the cast happens only after all four lookups pass.
      return new LoadingProgressBinding((LinearLayout) rootView, lessonProgressBar, progressText,
          tips, title);
    }
    // For example, a layout missing only tips leaves id at R.id.tips, so the message ends in
    // "id/tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
