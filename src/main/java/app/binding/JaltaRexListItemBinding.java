/*
 * Holds typed references to the views of one fragment_drum_kit_list_item row, whose root is a
 * YYConstraintLayout. inflate creates the row from that layout, and bind finds every listed child
 * by id before the constructor stores them. Binding stops with a NullPointerException naming the
 * first id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class JaltaRexListItemBinding implements ViewBinding {
  public final YYConstraintLayout root;

  public final ImageView deleteIcon;

  public final CircleDotView dotView;

  public final ImageView downloadIcon;

  public final ImageView hotIcon;

  public final TextView hotText;

  public final ImageView previewIcon;

  public final TextView time;

  public final TextView title;

  public final YYRoundedImageView userAvatar;

  public final TextView userName;

  public final LinearLayout v0Layout;

  public JaltaRexListItemBinding(YYConstraintLayout rootView, ImageView deleteIcon,
      CircleDotView dotView, ImageView downloadIcon, ImageView hotIcon, TextView hotText,
      ImageView previewIcon, TextView time, TextView title, YYRoundedImageView userAvatar,
      TextView userName, LinearLayout v0Layout) {
    this.root = rootView;
    this.deleteIcon = deleteIcon;
    this.dotView = dotView;
    this.downloadIcon = downloadIcon;
    this.hotIcon = hotIcon;
    this.hotText = hotText;
    this.previewIcon = previewIcon;
    this.time = time;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.v0Layout = v0Layout;
  }


  @Override
  public YYConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument form exists here. parent may be null only when attachToParent is
   * false, because addView is called on it otherwise.
   */
  public static JaltaRexListItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row's own root, which bind needs.
    // When requested, the row is attached afterwards with addView.
    View root = layoutInflater.inflate(R.layout.fragment_drum_kit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JaltaRexListItemBinding bind(View rootView) {
    // Before each search, id is set to the id being looked for, so after a break it names the
    // missing view.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. The first one that returns null
      // ends the search, and the views after it are not looked up.
      id = R.id.delete_icon;

      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dot_view;

      CircleDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.download_icon;

      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.hot_icon;

      ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.hot_text;

      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.preview_icon;

      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.time;

      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;

      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_avatar;

      YYRoundedImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;

      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The layout id v0 fills the field v0Layout, so a search of the layout for an id named
      // v0Layout would find nothing.
      id = R.id.v0;

      LinearLayout v0Layout = ViewBindings.findChildViewById(rootView, id);
      if (v0Layout == null) {
        break missingId;
      }

      // The cast assumes the row root is a YYConstraintLayout. Any other root class throws
      // ClassCastException here, after all children were already found.
      return new JaltaRexListItemBinding((YYConstraintLayout) rootView, deleteIcon, dotView,
          downloadIcon, hotIcon, hotText, previewIcon, time, title, userAvatar, userName,
          v0Layout);
    }
    // Turns the int id into its resource name. If hot_text is absent, for example, the message
    // ends with package:id/hot_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
