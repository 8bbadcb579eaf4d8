/*
 * Wraps the dialog_usb_connecting layout, a LinearLayout root holding one LottieAnimationView, so
 * the dialog code can reach the animation without its own lookup. inflate builds the tree, and
 * bind finds the anim child or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;

public final class UsbConnectingDialogBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Found under the id anim, not animView.
   */
  public final LottieAnimationView animView;

  public UsbConnectingDialogBinding(LinearLayout rootView, LottieAnimationView animView) {
    this.root = rootView;
    this.animView = animView;
  }


  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static UsbConnectingDialogBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // A detached inflate returns the layout root for bind. parent is needed only when
    // attachToParent is true.
    View root = layoutInflater.inflate(R.layout.dialog_usb_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UsbConnectingDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.anim;

      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      return new UsbConnectingDialogBinding((LinearLayout) rootView, anim);
    }
    // There is only one lookup, so after a break id is the anim id, and the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
