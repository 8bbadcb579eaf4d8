/*
 * Wraps a layout whose root is a ConstraintLayout holding one YYButton with id action, giving
 * typed access to both. bind looks for the button below the given root and either builds the
 * binding or throws a NullPointerException that names the missing id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final YYButton action;

  public ActionBinding(ConstraintLayout rootView, YYButton action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.action;
      // The cast throws ClassCastException if the view found under this id is not a YYButton, so
      // the layout must declare that exact class.
      YYButton action = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      return new ActionBinding((ConstraintLayout) rootView, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
