/*
 * Binds the sign-up form layout: a ConstraintLayout root with three YYEditLayout fields and one
 * YYButton. inflate produces the root, and bind resolves input_email, input_name, input_password
 * and signup in that order, stopping at the first absent one. The class holds only view
 * references; it has no code for reading input or handling the button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * emailInput, nameInput and passwordInput come from the ids input_email, input_name and
   * input_password, and signUpButton comes from signup.
   */
  @NonNull
  public final YYEditLayout emailInput;

  @NonNull
  public final YYEditLayout nameInput;

  @NonNull
  public final YYEditLayout passwordInput;

  @NonNull
  public final YYButton signUpButton;

  /**
   * The three YYEditLayout arguments share a type, so their order must follow the fields; swapping
   * two still compiles.
   */
  public SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull YYEditLayout emailInput,
      @NonNull YYEditLayout nameInput, @NonNull YYEditLayout passwordInput,
      @NonNull YYButton signUpButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the form root itself; a true flag adds it below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.input_email;
      YYEditLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.input_name;
      YYEditLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.input_password;
      YYEditLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.signup;
      YYButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException
      // instead of the missing-view exception.
      return new SignUpBinding((ConstraintLayout) rootView, emailInput, nameInput, passwordInput,
          signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
