/*
 * Holds typed references to the views of the album item layout: a ConstraintLayout root, a plain
 * View, a TextView and two ImageViews. inflate builds the layout and hands its root to bind. bind
 * looks up the four children in a fixed order and returns the binding only when all of them are
 * found; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View cover;

  public final TextView duration;

  public final ImageView image;

  public final ImageView selectedTag;

  public AlbumItemBinding(ConstraintLayout rootView, View cover,
      TextView duration, ImageView image, ImageView selectedTag) {
    this.rootView = rootView;
    this.cover = cover;
    this.duration = duration;
    this.image = image;
    this.selectedTag = selectedTag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AlbumItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and attaching
    // is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlbumItemBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selectedTag;
      ImageView selectedTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new AlbumItemBinding((ConstraintLayout) rootView, cover, duration, image, selectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
