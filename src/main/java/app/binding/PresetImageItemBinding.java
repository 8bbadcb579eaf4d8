/*
 * Binds a layout rooted in a ConstraintLayout holding a MaterialCardView background, a
 * YYFrameLayout check-icon frame and a YYRoundedImageView image. inflate inflates the layout and
 * forwards its root to bind. bind requires all three children and throws NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYRoundedImageView;
import com.google.android.material.card.MaterialCardView;

/** A view binding class. */
public final class PresetImageItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Held as a MaterialCardView, while EasyPlayListItemBinding binds the same bg_view id to an
   * AppCompatImageView; each binding's field type follows its own layout.
   */
  @NonNull public final MaterialCardView bgView;

  @NonNull public final YYFrameLayout checkIcon;

  @NonNull public final YYRoundedImageView image;

  public PresetImageItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull MaterialCardView bgView,
      @NonNull YYFrameLayout checkIcon,
      @NonNull YYRoundedImageView image) {
    this.root = root;
    this.bgView = bgView;
    this.checkIcon = checkIcon;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The lookup order bg_view, check_icon, image decides which view the error names when several
   * are missing: the first absent one in that order.
   */
  @NonNull
  public static PresetImageItemBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.bg_view;
      MaterialCardView bgView = ViewBindings.findChildViewById(view, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.check_icon;
      YYFrameLayout checkIcon = ViewBindings.findChildViewById(view, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.image;
      YYRoundedImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      return new PresetImageItemBinding((ConstraintLayout) view, bgView, checkIcon, image);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PresetImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null; with false the
    // caller attaches the root itself.
    View root = inflater.inflate(R.layout.layout_g1_preset_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
