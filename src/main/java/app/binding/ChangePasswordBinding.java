/*
 * Binds the views of activity_change_password: three password edit fields, update and cancel
 * buttons, a forgotten-password text, a spacer, a container and an included title bound through
 * TitleBinding. Either inflate overload creates the layout and passes it to bind. bind looks up
 * each required child in a fixed order and throws on the first one not found, so a returned
 * binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePasswordBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Space base;

  public final YYButton cancel;

  public final YYEditLayout confirmPassword;

  public final YYEditLayout currentPassword;

  public final TextView forgetPassword;

  public final YYEditLayout newPassword;

  /**
   * Nested binding for the included title layout, produced by TitleBinding.bind instead of a plain
   * view reference, so the title's own children are reached through its fields.
   */
  public final TitleBinding title;

  public final YYButton updatePassword;

  public final LinearLayout v2;

  public ChangePasswordBinding(ConstraintLayout root, Space base, YYButton cancel,
      YYEditLayout confirmPassword, YYEditLayout currentPassword, TextView forgetPassword,
      YYEditLayout newPassword, TitleBinding title, YYButton updatePassword, LinearLayout v2) {
    this.root = root;
    this.base = base;
    this.cancel = cancel;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.forgetPassword = forgetPassword;
    this.newPassword = newPassword;
    this.title = title;
    this.updatePassword = updatePassword;
    this.v2 = v2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against a container and the
   * returned view is left detached for the caller to place.
   */
  public static ChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangePasswordBinding bind(View rootView) {
    int id;
    // Each step stores the ID before its lookup; breaking out of this block leaves id naming the
    // view that was not found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.base;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cancel;
      YYButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      YYEditLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.current_password;
      YYEditLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      YYEditLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound right after its root is found, so a view missing inside the title
      // layout throws from TitleBinding.bind before update_password and v2 are checked here.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.update_password;
      YYButton updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ChangePasswordBinding((ConstraintLayout) rootView, base, cancel, confirmPassword,
          currentPassword, forgetPassword, newPassword, binding_title, updatePassword, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
