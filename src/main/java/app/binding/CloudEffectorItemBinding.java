/*
 * Holds direct references to the root and eight child views of the layout_cloud_effector_item
 * layout, so callers do not repeat id lookups. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. If a child is absent, bind throws a NullPointerException naming the first missing id,
 * so a layout that drops or renames one of these ids fails when it is bound rather than when the
 * view is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudEffectorItemBinding implements ViewBinding {
  public final YYConstraintLayout rootView;

  public final TextView downloadTimes;

  public final AppCompatImageView downloadView;

  public final CircleDotView dotView;

  public final TextView name;

  public final TextView uploadTime;

  /**
   * A ConstraintLayout Group, so setting its visibility also applies to the views it references in
   * the layout.
   */
  public final Group userGroup;

  public final YYRoundedImageView userImage;

  public final TextView userName;

  /**
   * dotView is the last parameter but the third field, so positional callers must follow the
   * parameter list; swapping two arguments of the same type, such as the TextViews, still compiles
   * but binds the wrong views.
   */
  public CloudEffectorItemBinding(YYConstraintLayout rootView,
      TextView downloadTimes, AppCompatImageView downloadView,
      TextView name, TextView uploadTime,
      Group userGroup, YYRoundedImageView userImage, TextView userName, CircleDotView dotView) {
    this.rootView = rootView;
    this.downloadTimes = downloadTimes;
    this.downloadView = downloadView;
    this.dotView = dotView;
    this.name = name;
    this.uploadTime = uploadTime;
    this.userGroup = userGroup;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout parameters;
   * attaching is done afterwards by addView, so passing attachToParent true with a null parent
   * throws NullPointerException.
   */
  public static CloudEffectorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cloud_effector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CloudEffectorItemBinding bind(View rootView) {
    // ViewBindings.findChildViewById looks up a view by id under rootView; null means the view is missing
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block names exactly the first missing view.
    missingId: {
      id = R.id.download_times;
      TextView downloadTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadTimes == null) {
        break missingId;
      }

      id = R.id.download_view;
      AppCompatImageView downloadView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.upload_time;
      TextView uploadTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      id = R.id.user_group;
      Group userGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      YYRoundedImageView userImage = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v0;
      CircleDotView dotView = (CircleDotView) ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a YYConstraintLayout, even when
      // every child was found.
      return new CloudEffectorItemBinding((YYConstraintLayout) rootView, downloadTimes,
          downloadView, name, uploadTime, userGroup, userImage, userName, dotView);
    }
    // Reached only through a break, so id here is always one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
