/*
 * Binds the activity_sign_in_verify_code layout. The code input, the resend and tips texts, two
 * layouts and an included title bar are looked up once and kept in final fields. inflate always
 * hands the tree to bind, which throws at the first id it cannot find, so each field of a returned
 * binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.doriff.R;

public final class SignInVerifyCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final VerifyCodeEditText inputCode;

  public final TextView resend;

  public final TextView tips;

  public final TitleBarBinding2 title;

  public final LinearLayout v2Layout;

  public final LinearLayout v3Layout;

  public SignInVerifyCodeBinding(ConstraintLayout rootView, VerifyCodeEditText inputCode,
      TextView resend, TextView tips, TitleBarBinding2 title, LinearLayout v2Layout,
      LinearLayout v3Layout) {
    this.rootView = rootView;
    this.inputCode = inputCode;
    this.resend = resend;
    this.tips = tips;
    this.title = title;
    this.v2Layout = v2Layout;
    this.v3Layout = v3Layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SignInVerifyCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is done by addView. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignInVerifyCodeBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.input_code;
      // A view with this id that is not a VerifyCodeEditText fails the implicit cast with
      // ClassCastException instead of giving the missing-view error.
      VerifyCodeEditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is an included layout, so it is wrapped in its own TitleBarBinding2 and stored that
      // way, not as a View.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.v2;
      LinearLayout v2Layout = ViewBindings.findChildViewById(rootView, id);
      if (v2Layout == null) {
        break missingId;
      }

      id = R.id.v3;
      LinearLayout v3Layout = ViewBindings.findChildViewById(rootView, id);
      if (v3Layout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, after all six lookups have
      // passed.
      return new SignInVerifyCodeBinding((ConstraintLayout) rootView, inputCode, resend, tips,
          binding_title, v2Layout, v3Layout);
    }
    // For example, if input_code, resend and tips exist but title does not, the break leaves id at
    // R.id.title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
