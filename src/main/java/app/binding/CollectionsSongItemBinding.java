/*
 * Binds a YYLinearLayout root to three required children: a YYRoundedImageView, an
 * AppCompatImageView and a TextView. inflate builds the layout detached, attaches it to the parent
 * only when asked, and hands the root to bind. bind finds the children by ID in order and throws
 * on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class CollectionsSongItemBinding implements ViewBinding {
  /** The root view. */
  public final YYLinearLayout rootView;

  /** The view with ID image. */
  public final YYRoundedImageView image;

  /** The view with ID more. */
  public final AppCompatImageView more;

  /** The view with ID name. */
  public final TextView name;

  public CollectionsSongItemBinding(YYLinearLayout rootView, YYRoundedImageView image,
      AppCompatImageView more, TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  public YYLinearLayout getRoot() {
    return rootView;
  }

  public static CollectionsSongItemBinding bind(View rootView) {
    // Keeps the last ID tried so the error path below can name it.
    int id;
    missingId: {
      id = R.id.image;
      YYRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only once image, more and name are all non-null; the cast requires the root to be
      // a YYLinearLayout.
      return new CollectionsSongItemBinding((YYLinearLayout) rootView, image, more, name);
    }
    // Example: a root lacking only name breaks after the third lookup, so the message carries the
    // resource name of R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CollectionsSongItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collections_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
