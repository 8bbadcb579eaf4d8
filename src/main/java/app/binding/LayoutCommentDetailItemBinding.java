/*
 * Binds a comment-detail row: a spacer, an included comment-content block, an image container, a
 * divider-like view, a removed-comment label and an avatar. `inflate` creates the tree from
 * `layout_comment_detail_item`, and `bind` checks six ids in order. The content block is wrapped
 * in a nested `CommentItemBinding` as soon as it is found. The instance is built only when every
 * lookup succeeds; otherwise the first missing id is reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommentDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space base;

  @NonNull
  public final CommentItemBinding contentInfoLayout;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Typed as a plain `View`, so any widget carrying the `line` id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView removedComment;

  @NonNull
  public final YYAvatarView userIcon;

  public LayoutCommentDetailItemBinding(@NonNull ConstraintLayout root, @NonNull Space base,
      @NonNull CommentItemBinding contentInfoLayout, @NonNull FrameLayout imageLayout,
      @NonNull View line, @NonNull TextView removedComment, @NonNull YYAvatarView userIcon) {
    this.root = root;
    this.base = base;
    this.contentInfoLayout = contentInfoLayout;
    this.imageLayout = imageLayout;
    this.line = line;
    this.removedComment = removedComment;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below; `attachToParent` true with a null parent makes
    // `addView` throw.
    View root = inflater.inflate(R.layout.layout_comment_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each check assigns id first. If, for example, `base` and `content_info_layout` resolve but
      // `image_layout` does not, the block is left with id equal to `R.id.image_layout`.
      id = R.id.base;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.content_info_layout;
      View contentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs before `image_layout` and the remaining ids are checked. It executes
      // even if a later view is missing and the exception is thrown.
      CommentItemBinding binding_contentInfoLayout = CommentItemBinding.bind(contentInfoLayout);

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.removed_comment;
      TextView removedComment = ViewBindings.findChildViewById(rootView, id);
      if (removedComment == null) {
        break missingId;
      }

      id = R.id.user_icon;
      YYAvatarView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The stored `contentInfoLayout` is the nested binding, not the found view; its view is
      // reached through that binding's `getRoot`. The root cast requires a `ConstraintLayout`.
      return new LayoutCommentDetailItemBinding((ConstraintLayout) rootView, base,
          binding_contentInfoLayout, imageLayout, line, removedComment, userIcon);
    }
    // id holds whichever of the six lookups failed, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
