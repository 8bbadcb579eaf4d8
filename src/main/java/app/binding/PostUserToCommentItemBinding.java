/*
 * Binds a comment item layout. inflate builds the tree, and bind looks up four required children:
 * two TextViews, a YYLinearLayout and a YYRoundedImageView. It throws a NullPointerException with
 * the resource name of the first id not found, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostUserToCommentItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a non-ConstraintLayout root throws ClassCastException.
   */
  public final ConstraintLayout root;

  public final TextView comment;

  public final TextView commentCount;

  public final YYLinearLayout commentLayout;

  public final YYRoundedImageView userImage;

  public PostUserToCommentItemBinding(ConstraintLayout root, TextView comment, TextView commentCount,
      YYLinearLayout commentLayout, YYRoundedImageView userImage) {
    this.root = root;
    this.comment = comment;
    this.commentCount = commentCount;
    this.commentLayout = commentLayout;
    this.userImage = userImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This class has only the three-argument inflate, so callers always pass a parent. It may be
   * null only when attachToParent is false, since addView is called on it otherwise.
   */
  public static PostUserToCommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_post_user_to_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups run in a fixed order with id set before each one, so the first missing view in this
   * order is the one reported.
   */
  public static PostUserToCommentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      YYLinearLayout commentLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.user_image;
      YYRoundedImageView userImage = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new PostUserToCommentItemBinding((ConstraintLayout) rootView, comment, commentCount,
          commentLayout, userImage);
    }
    // Runs only on the break path. It turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
