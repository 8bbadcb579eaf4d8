/*
 * Gives typed access to the views of the activity_change_email_verify_code layout, including two
 * included sections wrapped in their own bindings. The one-argument inflate inflates without a
 * parent, and the three-argument form may attach the root itself; both end in bind. bind finds
 * each required child in order and turns the title and title_bar views into TitleBarBinding and
 * TitleBinding. It builds the object only when every lookup succeeds, otherwise throwing with the
 * name of the first missing id.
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

public final class ChangeEmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final VerifyCodeEditText inputCode;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView tips;

  /**
   * Holds a TitleBarBinding built from the view with id title, not the view itself.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final LinearLayout v2;

  @NonNull
  public final LinearLayout v3;

  @NonNull
  public final TitleBinding titleBar;

  public ChangeEmailVerifyCodeBinding(@NonNull ConstraintLayout root,
      @NonNull VerifyCodeEditText inputCode, @NonNull TextView resend, @NonNull TextView tips,
      @NonNull TitleBarBinding title, @NonNull LinearLayout v2, @NonNull LinearLayout v3,
      @NonNull TitleBinding titleBar) {
    this.root = root;
    this.inputCode = inputCode;
    this.resend = resend;
    this.tips = tips;
    this.title = title;
    this.v2 = v2;
    this.v3 = v3;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_email_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailVerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so whichever view is first missing in this order is the one
    // reported.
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
      // Runs as soon as the title view is found, before v2, v3 and title_bar are checked.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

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

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is bound with TitleBinding, a different class from the one used for title.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      // Takes the two nested bindings in place of their views; the cast needs the root to be a
      // ConstraintLayout.
      return new ChangeEmailVerifyCodeBinding((ConstraintLayout) rootView, inputCode, resend,
          tips, binding_title, v2, v3, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
