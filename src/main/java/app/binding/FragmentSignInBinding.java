/*
 * Binds the sign-in fragment layout: a ConstraintLayout root holding the forget_password text,
 * email and password YYEditLayout fields, and a YYButton to sign in. inflate creates the tree and
 * passes it to bind, which throws if any of the four is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final YYEditLayout inputEmail;

  @NonNull
  public final YYEditLayout inputPassword;

  @NonNull
  public final YYButton signIn;

  public FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetPassword, @NonNull YYEditLayout inputEmail,
      @NonNull YYEditLayout inputPassword, @NonNull YYButton signIn) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, the parent receives
    // the root below and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order; the first miss skips the rest and leaves its ID in id.
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.input_email;
      YYEditLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      YYEditLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // The ID is signin while the field is signIn; the two must be kept in step by hand if either
      // changes.
      id = R.id.signin;
      YYButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      return new FragmentSignInBinding((ConstraintLayout) rootView, forgetPassword, inputEmail,
          inputPassword, signIn);
    }
    // For instance, with forget_password and input_email present but input_password absent, the
    // message names input_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
