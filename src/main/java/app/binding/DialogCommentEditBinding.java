/*
 * Wraps the dialog_coment_edit layout, whose root is a YYLinearLayout holding the required
 * deleteComment child; inflate builds the tree and passes its root to bind, which looks the child
 * up by id and throws, naming it, when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogCommentEditBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final LinearLayout deleteComment;

  public DialogCommentEditBinding(@NonNull YYLinearLayout rootView,
      @NonNull LinearLayout deleteComment) {
    this.rootView = rootView;
    this.deleteComment = deleteComment;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; with attachToParent true it must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_coment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentEditBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.delete_comment;
      LinearLayout deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a YYLinearLayout.
      return new DialogCommentEditBinding((YYLinearLayout) rootView, deleteComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
