/*
 * Binds layout_g1_ir_body_item, rooted in a YYConstraintLayout, to its checkIcon frame and name
 * text view: inflate builds the item detached and calls bind, which finds check_icon then name and
 * throws naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;

public final class LayoutG1IrBodyItemBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final YYFrameLayout checkIcon;

  @NonNull
  public final TextView name;

  public LayoutG1IrBodyItemBinding(@NonNull YYConstraintLayout rootView,
      @NonNull YYFrameLayout checkIcon, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG1IrBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added through addView, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.layout_g1_ir_body_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG1IrBodyItemBinding bind(@NonNull View rootView) {
    // If check_icon is found but name is not, id is left at R.id.name and the exception message
    // names it.
    int id;
    missingId: {
      id = R.id.check_icon;
      YYFrameLayout checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a YYConstraintLayout.
      return new LayoutG1IrBodyItemBinding((YYConstraintLayout) rootView, checkIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
