/*
 * Binds one item of layout_comment_detail_3_item: an avatar, an image container, removed-comment
 * text, a spacer, three plain views and a nested content layout bound through CommentItemBinding.
 * inflate creates the item and forwards it to bind. bind checks every required child in
 * declaration order, and the first absent one aborts with a NullPointerException carrying its
 * resource name, so the constructor only ever receives non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentDetail3ItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Space base;

  /**
   * Binding of the included content layout, so its children are reached through this field's own
   * fields rather than through this class.
   */
  public final CommentItemBinding contentInfoLayout;

  public final FrameLayout imageLayout;

  public final View line;

  public final View line2;

  public final TextView removedComment;

  public final YYAvatarView userIcon;

  public final View vp;

  public CommentDetail3ItemBinding(ConstraintLayout root, Space base,
      CommentItemBinding contentInfoLayout, FrameLayout imageLayout, View line, View line2,
      TextView removedComment, YYAvatarView userIcon, View vp) {
    this.root = root;
    this.base = base;
    this.contentInfoLayout = contentInfoLayout;
    this.imageLayout = imageLayout;
    this.line = line;
    this.line2 = line2;
    this.removedComment = removedComment;
    this.userIcon = userIcon;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CommentDetail3ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; the addView
    // below attaches it, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_detail_3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentDetail3ItemBinding bind(View rootView) {
    int id;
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
      // The nested bind runs before image_layout is checked, so a view missing inside the included
      // layout is reported by CommentItemBinding instead of by this method.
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
      View vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new CommentDetail3ItemBinding((ConstraintLayout) rootView, base,
          binding_contentInfoLayout, imageLayout, line, line2, removedComment, userIcon, vp);
    }
    // getResourceName turns the stored integer ID back into its package:type/name form for the
    // message; it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
