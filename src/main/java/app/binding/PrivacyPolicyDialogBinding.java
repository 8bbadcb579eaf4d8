/*
 * Binds dialog_privacy_policy: a message TextView and two YYButton views, negative and position,
 * under a FrameLayout root. inflate hands the new root to bind. bind resolves the three children
 * by id and returns the binding only if all are present; otherwise it throws NullPointerException
 * with the first missing id's resource name.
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

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from the id msg.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  public PrivacyPolicyDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText,
      @NonNull YYButton negativeButton, @NonNull YYButton positionButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root params from parent; attachToParent
    // true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If negative_button is missing, msg resolves first, id is left at R.id.negative_button,
    // position_button is skipped, and the message names negative_button.
    missingId: {
      id = R.id.msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PrivacyPolicyDialogBinding((FrameLayout) rootView, messageText, negativeButton,
          positionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
