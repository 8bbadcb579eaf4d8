/*
 * Binds fragment_sign_in_cn, a ConstraintLayout holding a text view, two YYEditLayout views and a
 * YYButton, to public final fields. inflate builds the tree and passes it to bind, which searches
 * forget_password, input_password, input_phone and signin in that order and throws naming the
 * first missing one.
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

public final class FragmentSignInCnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final YYEditLayout inputPassword;

  @NonNull
  public final YYEditLayout inputPhone;

  @NonNull
  public final YYButton signin;

  public FragmentSignInCnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetPassword, @NonNull YYEditLayout inputPassword,
      @NonNull YYEditLayout inputPhone, @NonNull YYButton signin) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.signin = signin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root through addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_in_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInCnBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left by a break it names the
    // view just searched; for example, with only signin absent, the first three lookups succeed
    // and the message names signin.
    int id;
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.input_password;
      YYEditLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_phone;
      YYEditLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.signin;
      YYButton signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentSignInCnBinding((ConstraintLayout) rootView, forgetPassword, inputPassword,
          inputPhone, signin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
