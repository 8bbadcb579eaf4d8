/*
 * Gives typed access to the views of the activity_add_email_verify_code layout: a
 * VerifyCodeEditText, two TextViews, two LinearLayouts and a title include. Both inflate overloads
 * create the tree and pass its root to bind. bind looks up the six ids in declaration order and
 * wraps the title view in TitleBarBinding2. The first id without a view stops bind with a
 * NullPointerException naming that id, so a binding is built only when all six exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.doriff.R;

public final class AddEmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeEditText inputCode;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView tips;

  /**
   * Nested binding for the included title layout, not the raw view found at R.id.title.
   */
  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final LinearLayout v2;

  @NonNull
  public final LinearLayout v3;

  public AddEmailVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeEditText inputCode, @NonNull TextView resend, @NonNull TextView tips,
      @NonNull TitleBarBinding2 title, @NonNull LinearLayout v2, @NonNull LinearLayout v3) {
    this.rootView = rootView;
    this.inputCode = inputCode;
    this.resend = resend;
    this.tips = tips;
    this.title = title;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_add_email_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEmailVerifyCodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.input_code;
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
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.v2;
      LinearLayout v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      LinearLayout v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      return new AddEmailVerifyCodeBinding((ConstraintLayout) rootView, inputCode, resend, tips,
          binding_title, v2, v3);
    }
    // Reached only by a break, so id holds the failed lookup; e.g. a missing resend view yields a
    // message ending in ":id/resend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
