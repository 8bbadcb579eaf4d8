/*
 * Binds the layout_atmosphere_item tree, whose root is a YYFrameLayout, to an image view and a
 * name label. inflate builds the tree and delegates to bind, which looks up image_view and then
 * name_view. bind either returns a binding holding both or throws a NullPointerException naming
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

public final class AtmosphereItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final YYFrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView nameView;

  public AtmosphereItemBinding(@NonNull YYFrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public YYFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmosphereItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_atmosphere_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmosphereItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Order matters for the error message: with both views absent, id still equals R.id.image_view
    // at the break, so image_view is the one reported.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // A root that is not a YYFrameLayout fails this cast with ClassCastException even when both
      // children exist.
      return new AtmosphereItemBinding((YYFrameLayout) rootView, imageView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
