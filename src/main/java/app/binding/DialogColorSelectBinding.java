/*
 * Binds the color selection dialog layout, whose root is a YYLinearLayout holding a GridLayout
 * container. Only the three-argument inflate exists, so callers must give a parent and an attach
 * flag. bind then requires the container child and, if it is absent, fails naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogColorSelectBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout root;

  @NonNull
  public final GridLayout container;

  public DialogColorSelectBinding(@NonNull YYLinearLayout root, @NonNull GridLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, and passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      GridLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a YYLinearLayout; otherwise it
      // throws ClassCastException.
      return new DialogColorSelectBinding((YYLinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
