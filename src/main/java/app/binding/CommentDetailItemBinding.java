/*
 * Binds the comment-detail item layout. inflate builds the view tree, and bind looks up each
 * required child by id, binds the nested content_info_layout through CommentItemBinding, and
 * returns one object holding them all. Lookups run in a fixed order inside a labeled block, and
 * the first missing id breaks out and is reported by name in a NullPointerException, so a returned
 * binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;

public final class CommentDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space base;

  /**
   * Binding for the included content_info_layout, built by CommentItemBinding.bind from the view
   * found under that id.
   */
  @NonNull
  public final CommentItemBinding contentInfoLayout;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView removedComment;

  @NonNull
  public final YYAvatarView userIcon;

  @NonNull
  public final View vP;

  /**
   * Stores the references without checking them; bind is the path that verifies each view exists
   * before calling this.
   */
  public CommentDetailItemBinding(@NonNull ConstraintLayout root, @NonNull Space base,
      @NonNull CommentItemBinding contentInfoLayout, @NonNull FrameLayout imageLayout,
      @NonNull View line, @NonNull View line2, @NonNull TextView removedComment,
      @NonNull YYAvatarView userIcon, @NonNull View vP) {
    this.root = root;
    this.base = base;
    this.contentInfoLayout = contentInfoLayout;
    this.imageLayout = imageLayout;
    this.line = line;
    this.line2 = line2;
    this.removedComment = removedComment;
    this.userIcon = userIcon;
    this.vP = vP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds to parent only when asked, so bind always receives
    // the layout's own root. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_comment_detail_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that was
    // missing, and later lookups are skipped.
    missingId: {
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
      // The nested binding runs as soon as its container is found; an exception it throws
      // propagates unchanged and skips the remaining lookups.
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

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.v_p;
      View vP = ViewBindings.findChildViewById(rootView, id);
      if (vP == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type gives
      // ClassCastException here.
      return new CommentDetailItemBinding((ConstraintLayout) rootView, base,
          binding_contentInfoLayout, imageLayout, line, line2, removedComment, userIcon, vP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
