/*
 * Binds a layout rooted in a FrameLayout with a description text, a title text and a try-again
 * button. inflate inflates it and passes the root to bind. bind looks the three children up in the
 * order desc, title, try_again and throws NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/** A view binding class. */
public final class NetworkErrorBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull public final FrameLayout root;

  @NonNull public final TextView desc;

  @NonNull public final TextView title;

  @NonNull public final YYButton tryAgain;

  public NetworkErrorBinding(
      @NonNull FrameLayout root,
      @NonNull TextView desc,
      @NonNull TextView title,
      @NonNull YYButton tryAgain) {
    this.root = root;
    this.desc = desc;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View view) {
    int id;
    // Any break skips the constructor call below and reaches the throw with id still set to the
    // missing view's id.
    missingId:
    {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(view, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again;
      YYButton tryAgain = ViewBindings.findChildViewById(view, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new NetworkErrorBinding((FrameLayout) view, desc, title, tryAgain);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NetworkErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params
    // without adding the view twice, which addView would reject with IllegalStateException.
    View root = inflater.inflate(R.layout.view_net_work_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
