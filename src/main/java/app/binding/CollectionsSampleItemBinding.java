/*
 * Binds a collection sample row rooted in a YYLinearLayout that holds a rounded image, a more icon
 * and a name text. inflate makes the tree from the layout resource and passes it to bind. bind
 * fetches the three children by ID in the order image, more, name, and returns a binding only if
 * all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

public final class CollectionsSampleItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final YYRoundedImageView image;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView name;

  public CollectionsSampleItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull YYRoundedImageView image, @NonNull AppCompatImageView more,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsSampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching the view. Attaching is done below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_collections_sample_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsSampleItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If name is missing after image and more were found, the
    // message therefore names the name ID.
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

      // The root must be a YYLinearLayout, or this cast throws ClassCastException.
      return new CollectionsSampleItemBinding((YYLinearLayout) rootView, image, more, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
