/*
 * Binds an already inflated comment-item view by looking up twelve required children and exposing
 * them as final typed fields. It offers no inflate method, so the caller must inflate the layout
 * and pass its root to bind. Lookup stops at the first absent child, and construction happens only
 * after all twelve were found, so a binding returned by bind never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast; the same
   * holds for readMoreCover.
   */
  @NonNull
  public final View commentContentView;

  @NonNull
  public final TextView commentLike;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView postRetry;

  @NonNull
  public final TextView postState;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final View readMoreCover;

  @NonNull
  public final TextView userName;

  /**
   * Takes the views in the same order bind finds them. The constructor does no checking, so
   * calling it directly skips the missing-view checks.
   */
  public CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentContentView, @NonNull TextView commentLike,
      @NonNull TextView commentReply, @NonNull TextView commentTime, @NonNull TextView content,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView likeCount,
      @NonNull TextView postRetry, @NonNull TextView postState, @NonNull TextView readMore,
      @NonNull View readMoreCover, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContentView = commentContentView;
    this.commentLike = commentLike;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.content = content;
    this.contentLayout = contentLayout;
    this.likeCount = likeCount;
    this.postRetry = postRetry;
    this.postState = postState;
    this.readMore = readMore;
    this.readMoreCover = readMoreCover;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a break exits this labelled block, it
    // still names the view that was not found; all later lookups are skipped.
    missingId: {
      id = R.id.comment_content_view;
      View commentContentView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentView == null) {
        break missingId;
      }

      id = R.id.comment_like;
      TextView commentLike = ViewBindings.findChildViewById(rootView, id);
      if (commentLike == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = ViewBindings.findChildViewById(rootView, id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // contentLayout is a second ConstraintLayout inside the root. If the view under this ID is
      // another type, the implicit cast of the generic result fails with ClassCastException before
      // the null check.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.post_retry;
      TextView postRetry = ViewBindings.findChildViewById(rootView, id);
      if (postRetry == null) {
        break missingId;
      }

      id = R.id.post_state;
      TextView postState = ViewBindings.findChildViewById(rootView, id);
      if (postState == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.read_more_cover;
      View readMoreCover = ViewBindings.findChildViewById(rootView, id);
      if (readMoreCover == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new CommentItemBinding((ConstraintLayout) rootView, commentContentView, commentLike,
          commentReply, commentTime, content, contentLayout, likeCount, postRetry, postState,
          readMore, readMoreCover, userName);
    }
    // Reached only through a break. For example, if the first nine children exist and read_more
    // does not, id still holds that ID and the exception names the read_more resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
