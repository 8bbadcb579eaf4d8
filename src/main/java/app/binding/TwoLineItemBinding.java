/*
 * Binds a layout rooted in a ConstraintLayout with two text views, an ImageFilterView and a Space.
 * It has only bind, so callers inflate the layout themselves. bind requires all four children and
 * throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/** A view binding class. */
public final class TwoLineItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Found under the line1 id, not an id named title; subtitle likewise comes from line2, so here
   * field names and layout ids do not match.
   */
  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  @NonNull public final ImageFilterView previewImage;

  @NonNull public final Space spacer;

  public TwoLineItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull ImageFilterView previewImage,
      @NonNull Space spacer) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.previewImage = previewImage;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The view must be a ConstraintLayout. The cast runs only after all four lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static TwoLineItemBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.line1;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.v1;
      ImageFilterView previewImage = ViewBindings.findChildViewById(view, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.v2;
      Space spacer = ViewBindings.findChildViewById(view, id);
      if (spacer == null) {
        break missingId;
      }

      return new TwoLineItemBinding((ConstraintLayout) view, title, subtitle, previewImage,
          spacer);
    }
    // Example: if the line2 view is missing, id still holds that id when the break lands here, and
    // the message names line2's resource, not the field name subtitle.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
