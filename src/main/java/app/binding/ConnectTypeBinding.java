/*
 * Inflates the dialog_connect_type layout and binds its one required button, with inflate passing
 * the tree to bind so both paths check it the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ConnectTypeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final YYButton positionButton;

  public ConnectTypeBinding(LinearLayout rootView, YYButton positionButton) {
    this.rootView = rootView;
    this.positionButton = positionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConnectTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConnectTypeBinding bind(View rootView) {
    // Only one id is needed, so a direct check takes the place of the labeled block. A missing
    // button throws a NullPointerException that names the resource.
    YYButton positionButton = ViewBindings.findChildViewById(rootView, R.id.position_button_v);
    if (positionButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.position_button_v)));
    }

    // The root must be a LinearLayout, or this cast throws.
    return new ConnectTypeBinding((LinearLayout) rootView, positionButton);
  }
}
