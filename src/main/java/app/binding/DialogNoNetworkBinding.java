/*
 * Typed binding for the dialog_no_network layout, whose FrameLayout root holds a YYButton and a
 * tips TextView. inflate creates the tree, attaches it when asked, and delegates to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNoNetworkBinding implements ViewBinding {
  public final FrameLayout root;

  public final YYButton positionButton;

  public final TextView tips;

  public DialogNoNetworkBinding(FrameLayout root, YYButton positionButton,
      TextView tips) {
    this.root = root;
    this.positionButton = positionButton;
    this.tips = tips;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogNoNetworkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the root take layout params from the
    // parent. It also keeps bind running on the layout root rather than on the parent, which the
    // inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.dialog_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNoNetworkBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A root that is not a FrameLayout fails
      // the cast here.
      return new DialogNoNetworkBinding((FrameLayout) rootView, positionButton, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
