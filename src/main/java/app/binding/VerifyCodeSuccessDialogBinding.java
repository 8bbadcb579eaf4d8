/*
 * Binds a FrameLayout dialog root to a LinearLayout under ID buttons_vertical, a YYButton and a
 * title TextView. inflate creates the layout detached, adds it to the parent when requested and
 * passes it to bind. bind looks up the three children in order and throws naming the first ID not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class VerifyCodeSuccessDialogBinding implements ViewBinding {
  /** The root view. */
  public final FrameLayout rootView;

  /** The view with ID buttons_vertical. */
  public final LinearLayout buttonsVertical;

  /** The view with ID position_button_v. */
  public final YYButton positionButtonV;

  /** The view with ID title. */
  public final TextView title;

  public VerifyCodeSuccessDialogBinding(FrameLayout rootView, LinearLayout buttonsVertical,
      YYButton positionButtonV, TextView title) {
    this.rootView = rootView;
    this.buttonsVertical = buttonsVertical;
    this.positionButtonV = positionButtonV;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VerifyCodeSuccessDialogBinding bind(View rootView) {
    // Set before each lookup; after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.buttons_vertical;
      LinearLayout buttonsVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonsVertical == null) {
        break missingId;
      }

      id = R.id.position_button_v;
      YYButton positionButtonV = ViewBindings.findChildViewById(rootView, id);
      if (positionButtonV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children exist at this point; the root must be a FrameLayout or the cast fails.
      return new VerifyCodeSuccessDialogBinding((FrameLayout) rootView, buttonsVertical,
          positionButtonV, title);
    }
    // Example: a root with buttons_vertical but no position_button_v reports that ID and never
    // looks up title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VerifyCodeSuccessDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root itself; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_verify_code_success2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
