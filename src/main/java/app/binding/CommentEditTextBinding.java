/*
 * Binds the layout_comment_edit_text layout. inflate builds the view tree, and bind looks up eight
 * required children beneath the LinearLayout root, storing each in a final field for callers.
 * Lookups run in a fixed order and share one id variable, so a failure reports only the first
 * missing child. If every child is found, the constructor receives them in that same order. The
 * root cast throws ClassCastException if the bound view is not a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;

public final class CommentEditTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText addComment;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView replyToText;

  @NonNull
  public final ConstraintLayout replyToLayout;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final View signInView;

  @NonNull
  public final TextView v;

  @NonNull
  public final CircleDotView v2;

  public CommentEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText addComment,
      @NonNull TextView cancel, @NonNull TextView replyToText,
      @NonNull ConstraintLayout replyToLayout, @NonNull AppCompatImageView sendIcon,
      @NonNull View signInView, @NonNull TextView v, @NonNull CircleDotView v2) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.cancel = cancel;
    this.replyToText = replyToText;
    this.replyToLayout = replyToLayout;
    this.sendIcon = sendIcon;
    this.signInView = signInView;
    this.v = v;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no layout parameters from a parent and is
   * never attached.
   */
  @NonNull
  public static CommentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only shapes layout parameters. The explicit addView
    // below is the only attach step, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_comment_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentEditTextBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_comment;
      EditText addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      // Example: if add_comment is found but cancel is not, id now holds R.id.cancel and the break
      // skips the constructor. The message then ends with the cancel resource name, and later
      // children such as send_icon are never looked up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.replay_to_text;
      TextView replyToText = ViewBindings.findChildViewById(rootView, id);
      if (replyToText == null) {
        break missingId;
      }

      id = R.id.reply_to_layout;
      ConstraintLayout replyToLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyToLayout == null) {
        break missingId;
      }

      id = R.id.send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_view;
      View signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v2;
      CircleDotView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new CommentEditTextBinding((LinearLayout) rootView, addComment, cancel, replyToText,
          replyToLayout, sendIcon, signInView, v, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
