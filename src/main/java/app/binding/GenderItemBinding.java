/*
 * Binds layout_gender_item to a holder exposing its root LinearLayout, a YYRoundedImageView, the
 * YYFrameLayout with id image_layout and a name TextView. inflate creates the tree from the
 * resource and forwards it to bind, which looks up the three children in order and throws naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class GenderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYRoundedImageView image;

  @NonNull
  public final YYFrameLayout imageLayout;

  @NonNull
  public final TextView name;

  public GenderItemBinding(@NonNull LinearLayout rootView, @NonNull YYRoundedImageView image,
      @NonNull YYFrameLayout imageLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has layout params from parent but no parent
    // yet, so adding it is left to the caller.
    View root = inflater.inflate(R.layout.layout_gender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // image is looked up before image_layout, so when both are missing the message names image.
      id = R.id.image;
      YYRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      YYFrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three children were found. rootView must be a LinearLayout for this cast to succeed.
      return new GenderItemBinding((LinearLayout) rootView, image, imageLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
