/*
 * Binds a ConstraintLayout title layout holding three image views, a line View and a title
 * TextView. Only bind is offered, so callers supply an already inflated view. bind looks up the
 * five children in a fixed order, casts the root last, and names the first missing id in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image fields come from the ids image_view, image_view2 and image_view3, so their names do
   * not match the layout ids.
   */
  @NonNull
  public final YYRoundedImageView image;

  /**
   * Typed as AppCompatImageView, unlike image, so these ids must hold that type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final View lineBelowTitle;

  @NonNull
  public final TextView titleText;

  public TitleImageBinding(@NonNull ConstraintLayout rootView, @NonNull YYRoundedImageView image,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatImageView imageThird,
      @NonNull View lineBelowTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.lineBelowTitle = lineBelowTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out and skips the remaining ids, so only the first missing one is
    // reported.
    missingId: {
      // This is a checked cast to YYRoundedImageView, so a plain image view under image_view
      // throws ClassCastException.
      id = R.id.image_view;
      YYRoundedImageView image = (YYRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_view2;
      AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_view3;
      AppCompatImageView imageThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.line_below_title;
      // Kept as a plain View, so any view type under line_below_title is accepted.
      View lineBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // children are found.
      return new TitleImageBinding((ConstraintLayout) rootView, image, imageSecond, imageThird,
          lineBelowTitle, titleText);
    }
    // The failed id is rendered as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
