/*
 * Wraps a track selection item. inflate builds it from its layout, and bind resolves the check
 * view, the image and the name text by id, storing them with the FrameLayout root. Any missing
 * child ends binding with an exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

public final class TrackSelectItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final YYRoundedImageView image;

  @NonNull
  public final TextView nameText;

  public TrackSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkView, @NonNull YYRoundedImageView image,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root, which bind needs, while the parent
    // only shapes layout params. A true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_track_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // With check_view present but image and name both absent, the break happens at image and the
    // message names image only.
    missingId: {
      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.image;
      YYRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This layout uses the id name for a TextView, which bind expects here, so a view of another
      // class under this id throws ClassCastException.
      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new TrackSelectItemBinding((FrameLayout) rootView, checkView, image, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
