/*
 * Wraps an already inflated view tree with a LinearLayout root into typed references to seven
 * children: an avatar image, its CircleDotView container, an edit icon, name and uid texts, a
 * range_icon ConstraintLayout and a settingsLayout container. Only bind is offered, so the caller
 * must supply the root. bind looks the children up in declaration order and throws, naming the
 * first that is absent. Every field is final and set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYRoundedImageView avatar;

  @NonNull
  public final CircleDotView avatarContainer;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rangeIcon;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView uid;

  public UserInfoBinding(@NonNull LinearLayout rootView, @NonNull YYRoundedImageView avatar,
      @NonNull CircleDotView avatarContainer, @NonNull ImageView editIcon, @NonNull TextView name,
      @NonNull ConstraintLayout rangeIcon, @NonNull LinearLayout settingsLayout,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.editIcon = editIcon;
    this.name = name;
    this.rangeIcon = rangeIcon;
    this.settingsLayout = settingsLayout;
    this.uid = uid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar;
      YYRoundedImageView avatar = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      CircleDotView avatarContainer = (CircleDotView) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.range_icon;
      // range_icon is found as a ConstraintLayout, so the view with that id must be one or a
      // subclass, or the cast throws ClassCastException.
      ConstraintLayout rangeIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      // Each lookup uses the exact generated R.id name, so settingsLayout keeps its camel case
      // while the other ids use underscores.
      id = R.id.settingsLayout;
      LinearLayout settingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; the constructor receives the seven found views in the
      // same order they were looked up.
      return new UserInfoBinding((LinearLayout) rootView, avatar, avatarContainer, editIcon, name,
          rangeIcon, settingsLayout, uid);
    }
    // For example, a tree with everything but uid fails only after six successful lookups, with id
    // holding R.id.uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
