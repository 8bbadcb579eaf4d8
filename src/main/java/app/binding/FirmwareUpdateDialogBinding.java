/*
 * Binds dialog_firmware_update, a FrameLayout root holding a LessonProgressBar, a YYButton, two
 * TextViews and a LinearLayout. inflate builds the tree detached, adds it to parent when asked,
 * and hands it to bind. bind checks five ids in alphabetical order and returns a binding only when
 * all are present, otherwise throwing a NullPointerException with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYButton;

public final class FirmwareUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LessonProgressBar lessonProgressBar;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final TextView state;

  @NonNull
  public final LinearLayout updatingLayout;

  /**
   * versionText is resolved from R.id.v2, so renaming that id in the layout breaks this lookup
   * while the field name stays the same.
   */
  @NonNull
  public final TextView versionText;

  public FirmwareUpdateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LessonProgressBar lessonProgressBar, @NonNull YYButton negativeButton,
      @NonNull TextView state, @NonNull LinearLayout updatingLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.lessonProgressBar = lessonProgressBar;
    this.negativeButton = negativeButton;
    this.state = state;
    this.updatingLayout = updatingLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the FrameLayout root; the optional
    // addView afterwards attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpdateDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.lesson_progress_bar;
      LessonProgressBar lessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgressBar == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.updating_layout;
      LinearLayout updatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatingLayout == null) {
        break missingId;
      }

      // Being checked last, v2 is named in the error only when the four earlier ids were all
      // found.
      id = R.id.v2;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a FrameLayout.
      return new FirmwareUpdateDialogBinding((FrameLayout) rootView, lessonProgressBar,
          negativeButton, state, updatingLayout, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
