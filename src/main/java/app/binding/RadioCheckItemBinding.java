/*
 * Gives typed access to a YYLinearLayout row from layout_radio_check_item that holds a name text
 * and a radio icon. inflate builds the row and passes it to bind. bind checks name and then radio,
 * and throws with the id of the first one missing.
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

/** ViewBinding implementation for {@code layout_radio_check_item}. */
public final class RadioCheckItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout root;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView radio;

  public RadioCheckItemBinding(@NonNull YYLinearLayout root, @NonNull TextView name,
      @NonNull AppCompatImageView radio) {
    this.root = root;
    this.name = name;
    this.radio = radio;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent still supplies its layout params, while attaching is left to
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      AppCompatImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The root must be a YYLinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RadioCheckItemBinding((YYLinearLayout) rootView, name, radio);
    }
    // Reached only through a break, when name or radio was not found; id then holds that child's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
