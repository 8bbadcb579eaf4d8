/*
 * Binds the layout_comment_detail_3_write_item row: a ConstraintLayout root with a Space, an
 * included CommentItemBinding, a YYButton, a YYAvatarView and two plain Views. inflate builds the
 * row without attaching and passes it to bind. bind looks up six ids in alphabetical order, wraps
 * the include, and either returns a full binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.ui.views.YYButton;

public final class CommentWriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space baseSpace;

  /**
   * contentInfo is filled from the view with id content_info_layout, not from an id named after
   * the field.
   */
  @NonNull
  public final CommentItemBinding contentInfo;

  @NonNull
  public final View line;

  /**
   * replayButton comes from R.id.replay, so the id, not the field name, must match the layout.
   */
  @NonNull
  public final YYButton replayButton;

  @NonNull
  public final YYAvatarView userIcon;

  @NonNull
  public final View v;

  public CommentWriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space baseSpace,
      @NonNull CommentItemBinding contentInfo, @NonNull View line,
      @NonNull YYButton replayButton, @NonNull YYAvatarView userIcon, @NonNull View v) {
    this.rootView = rootView;
    this.baseSpace = baseSpace;
    this.contentInfo = contentInfo;
    this.line = line;
    this.replayButton = replayButton;
    this.userIcon = userIcon;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentWriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row's own root; the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_detail_3_write_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentWriteItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.base;
      Space baseSpace = ViewBindings.findChildViewById(rootView, id);
      if (baseSpace == null) {
        break missingId;
      }

      id = R.id.content_info_layout;
      // Kept as a plain View; its typed children are reached only through the CommentItemBinding
      // built from it.
      View contentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoLayout == null) {
        break missingId;
      }
      CommentItemBinding binding_contentInfoLayout = CommentItemBinding.bind(contentInfoLayout);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.replay;
      YYButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.user_icon;
      YYAvatarView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.v_p;
      // The field v receives the view found under R.id.v_p.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new CommentWriteItemBinding((ConstraintLayout) rootView, baseSpace,
          binding_contentInfoLayout, line, replayButton, userIcon, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
