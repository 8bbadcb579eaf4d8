/*
 * Gives typed access to the activity_reset_password_final layout under a ConstraintLayout root:
 * two YYEditLayout fields for the new and confirmed password, cancel and updatePassword buttons, a
 * Space, a LinearLayout v2 and a title bar kept as a nested TitleBarBinding2. inflate creates the
 * tree and passes it to bind, which looks up base, cancel, confirm_password, new_password, title,
 * update_password and v2 in that order and throws at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordFinalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An android Space: it takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space base;

  @NonNull
  public final YYButton cancel;

  /**
   * confirmPassword and newPassword share a type, so the constructor cannot catch them being
   * swapped; bind reads them from R.id.confirm_password and R.id.new_password.
   */
  @NonNull
  public final YYEditLayout confirmPassword;

  @NonNull
  public final YYEditLayout newPassword;

  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final YYButton updatePassword;

  @NonNull
  public final LinearLayout v2;

  public ResetPasswordFinalBinding(@NonNull ConstraintLayout rootView, @NonNull Space base,
      @NonNull YYButton cancel, @NonNull YYEditLayout confirmPassword,
      @NonNull YYEditLayout newPassword, @NonNull TitleBarBinding2 title,
      @NonNull YYButton updatePassword, @NonNull LinearLayout v2) {
    this.rootView = rootView;
    this.base = base;
    this.cancel = cancel;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.title = title;
    this.updatePassword = updatePassword;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a root not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root rather than parent; the addView below attaches it only when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_reset_password_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordFinalBinding bind(@NonNull View rootView) {
    int id;
    // If both cancel and v2 are missing, id still holds R.id.cancel when the break happens, so the
    // message names cancel and v2 is never searched.
    missingId: {
      id = R.id.base;
      Space base = (Space) ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cancel;
      YYButton cancel = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      YYEditLayout confirmPassword = (YYEditLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      YYEditLayout newPassword = (YYEditLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is found as a plain View and only the TitleBarBinding2 built from it is passed on.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.update_password;
      YYButton updatePassword = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout v2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      return new ResetPasswordFinalBinding((ConstraintLayout) rootView, base, cancel,
          confirmPassword, newPassword, binding_title, updatePassword, v2);
    }
    // getResourceName turns the id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
