/*
 * Binds the item layout R.layout.layout_guide_image_item, whose root is a YYConstraintLayout
 * holding one required RoundedImageView under R.id.image. inflate creates the view and hands it to
 * bind, which throws a NullPointerException naming the ID if the image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.RoundedImageView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * View binding for R.layout.layout_guide_image_item
 */
public final class GuideImageItemBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  public GuideImageItemBinding(@NonNull YYConstraintLayout rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always state a parent (or null) and
   * whether to attach.
   */
  @NonNull
  public static GuideImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_guide_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casts the root to YYConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new GuideImageItemBinding((YYConstraintLayout) rootView, image);
    }
    // Reached only when the image lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
