/*
 * Binds fragment_sign_in_cn_verify_code: a get_code TextView, two YYEditLayout inputs for code and
 * phone, and a signin YYButton under a ConstraintLayout root. inflate passes the new root to bind.
 * bind resolves the four children by id in that order and builds the binding only if every one is
 * found; otherwise it throws NullPointerException naming the first missing id.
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

public final class SignInCnVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id get_code; typed as a TextView, not a button.
   */
  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final YYEditLayout inputCodeLayout;

  @NonNull
  public final YYEditLayout inputPhoneLayout;

  @NonNull
  public final YYButton signInButton;

  /**
   * Stores the views unchecked; bind supplies the non-null guarantee.
   */
  public SignInCnVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getCodeText, @NonNull YYEditLayout inputCodeLayout,
      @NonNull YYEditLayout inputPhoneLayout, @NonNull YYButton signInButton) {
    this.rootView = rootView;
    this.getCodeText = getCodeText;
    this.inputCodeLayout = inputCodeLayout;
    this.inputPhoneLayout = inputPhoneLayout;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInCnVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; addView below attaches it,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_cn_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInCnVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With input_phone absent, get_code and input_code resolve first, id ends at R.id.input_phone,
    // signin is not searched, and the message names input_phone.
    missingId: {
      id = R.id.get_code;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.input_code;
      YYEditLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      id = R.id.input_phone;
      YYEditLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      id = R.id.signin;
      YYButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SignInCnVerifyCodeBinding((ConstraintLayout) rootView, getCodeText,
          inputCodeLayout, inputPhoneLayout, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
