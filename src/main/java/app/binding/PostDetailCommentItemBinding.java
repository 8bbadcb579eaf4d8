/*
 * Gives typed access to one comment item layout under a ConstraintLayout root. bind resolves
 * nineteen child views by id, including a nested CommentItemBinding for the content info block,
 * and passes them with the root to the constructor. Every child is required, so a layout missing
 * any of them makes bind throw rather than return a partial binding. The Group fields are
 * ConstraintLayout helpers whose visibility is applied to the views they reference, and the
 * Barrier takes its position from its referenced views.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.views.LineArcView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostDetailCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the binding of an included layout rather than a view; bind builds it from the child
   * found under R.id.content_info_layout.
   */
  @NonNull
  public final CommentItemBinding contentInfo;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final LineArcView line1;

  @NonNull
  public final LineArcView line2;

  /**
   * lineTop, vPPl and vPPl2 are typed as plain View, so bind casts nothing for them and accepts
   * any view type under those ids.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView removedComment;

  @NonNull
  public final TextView removedReply;

  @NonNull
  public final TextView replyContent;

  /**
   * Setting this Group's visibility applies it to each view the Group references in the layout.
   */
  @NonNull
  public final Group replyGroup;

  @NonNull
  public final YYAvatarView replyIcon;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final YYAvatarView userIcon;

  @NonNull
  public final LinearLayout userReplyLayout;

  /**
   * Found under R.id.v_b_r; as a Barrier it is laid out from its referenced views and draws
   * nothing.
   */
  @NonNull
  public final Barrier vBR;

  /**
   * vPPl comes from R.id.v_p_1 and vPPl2 from R.id.v_p_2; the field names do not follow the ids.
   */
  @NonNull
  public final View vPPl;

  @NonNull
  public final View vPPl2;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final Group viewMoreGroup;

  /**
   * The constructor checks nothing; the non-null fields rest on bind, which calls it only after
   * every lookup has succeeded.
   */
  public PostDetailCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommentItemBinding contentInfo,
      @NonNull FrameLayout imageLayout, @NonNull LineArcView line1, @NonNull LineArcView line2,
      @NonNull View lineTop, @NonNull TextView removedComment, @NonNull TextView removedReply,
      @NonNull TextView replyContent, @NonNull Group replyGroup, @NonNull YYAvatarView replyIcon,
      @NonNull TextView replyName, @NonNull YYAvatarView userIcon,
      @NonNull LinearLayout userReplyLayout, @NonNull Barrier vBR, @NonNull View vPPl,
      @NonNull View vPPl2, @NonNull TextView viewMore, @NonNull Group viewMoreGroup) {
    this.rootView = rootView;
    this.container = container;
    this.contentInfo = contentInfo;
    this.imageLayout = imageLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.lineTop = lineTop;
    this.removedComment = removedComment;
    this.removedReply = removedReply;
    this.replyContent = replyContent;
    this.replyGroup = replyGroup;
    this.replyIcon = replyIcon;
    this.replyName = replyName;
    this.userIcon = userIcon;
    this.userReplyLayout = userReplyLayout;
    this.vBR = vBR;
    this.vPPl = vPPl;
    this.vPPl2 = vPPl2;
    this.viewMore = viewMore;
    this.viewMoreGroup = viewMoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this item's own root, not parent; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss: if reply_icon and view_more are
    // both absent, the break happens at reply_icon, so the message names reply_icon and view_more
    // is never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_info_layout;
      View contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }
      // The raw view found here is used only to build the nested binding; contentInfo in the
      // result is that binding.
      CommentItemBinding binding_contentInfo = CommentItemBinding.bind(contentInfo);

      id = R.id.image_layout;
      FrameLayout imageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      LineArcView line1 = (LineArcView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LineArcView line2 = (LineArcView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.removed_comment;
      TextView removedComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removedComment == null) {
        break missingId;
      }

      id = R.id.removed_reply;
      TextView removedReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removedReply == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_group;
      // Found views are cast without a type check, so a view of the wrong class under an id gives
      // ClassCastException, not the missing-view message.
      Group replyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (replyGroup == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      YYAvatarView replyIcon = (YYAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      YYAvatarView userIcon = (YYAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_reply_layout;
      LinearLayout userReplyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userReplyLayout == null) {
        break missingId;
      }

      id = R.id.v_b_r;
      Barrier vBR = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (vBR == null) {
        break missingId;
      }

      id = R.id.v_p_1;
      View vPPl = ViewBindings.findChildViewById(rootView, id);
      if (vPPl == null) {
        break missingId;
      }

      id = R.id.v_p_2;
      View vPPl2 = ViewBindings.findChildViewById(rootView, id);
      if (vPPl2 == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_more_group;
      Group viewMoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreGroup == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type (line1 and
      // line2, the TextViews, the two Groups), so a swap still compiles but binds the wrong views.
      return new PostDetailCommentItemBinding((ConstraintLayout) rootView, container,
          binding_contentInfo, imageLayout, line1, line2, lineTop, removedComment, removedReply,
          replyContent, replyGroup, replyIcon, replyName, userIcon, userReplyLayout, vBR, vPPl,
          vPPl2, viewMore, viewMoreGroup);
    }
    // getResourceName turns the id of the first missing child into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
