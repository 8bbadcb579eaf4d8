/*
 * Gives typed access to the follow item layout: an avatar image, a follow text with an add icon
 * inside a YYLinearLayout, and a name text, all under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final YYRoundedImageView avatar;

  /**
   * bind fills this field with the same object as rootView, so both fields refer to one view.
   */
  public final ConstraintLayout followLayoutContext;

  public final TextView follow;

  public final AppCompatImageView followAddIcon;

  public final YYLinearLayout followLayout;

  public final TextView name;

  public FollowItemBinding(ConstraintLayout rootView,
      YYRoundedImageView avatar, ConstraintLayout followLayoutContext,
      TextView follow, AppCompatImageView followAddIcon,
      YYLinearLayout followLayout, TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followLayoutContext = followLayoutContext;
    this.follow = follow;
    this.followAddIcon = followAddIcon;
    this.followLayout = followLayout;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FollowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FollowItemBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.avatar;
      YYRoundedImageView avatar = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when follow, follow_add_icon, follow_layout or
      // name are also missing.
      ConstraintLayout followLayoutContext = (ConstraintLayout) rootView;

      id = R.id.follow;
      TextView follow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_add_icon;
      AppCompatImageView followAddIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (followAddIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      YYLinearLayout followLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as followLayoutContext, matching the
      // constructor's first and third parameters.
      return new FollowItemBinding(followLayoutContext, avatar, followLayoutContext, follow,
          followAddIcon, followLayout, name);
    }
    // For a missing name view the message ends in ":id/name"; any later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
