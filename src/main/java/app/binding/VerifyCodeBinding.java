/*
 * Binds the activity_verify_code layout: a VerifyCodeEditText input, three TextViews, two
 * LinearLayouts and an included title layout wrapped in TitleBinding, under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind, which finds seven children by id in
 * order and throws, naming the first missing one.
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

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView enterCodeTips;

  @NonNull
  public final VerifyCodeEditText inputCode;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView tips;

  /**
   * Wraps the included layout with id title; its views are reached through this binding rather
   * than directly.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final LinearLayout v2;

  @NonNull
  public final LinearLayout v3;

  public VerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enterCodeTips,
      @NonNull VerifyCodeEditText inputCode, @NonNull TextView resend, @NonNull TextView tips,
      @NonNull TitleBinding title, @NonNull LinearLayout v2, @NonNull LinearLayout v3) {
    this.rootView = rootView;
    this.enterCodeTips = enterCodeTips;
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
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, for a caller that attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent, if any, only supplies layout params; the manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.enter_code_tips;
      TextView enterCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTips == null) {
        break missingId;
      }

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
      // Kept as a plain View because only its TitleBinding wrapper is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before v2 and v3 are checked and is dropped if either lookup
      // breaks out.
      TitleBinding binding_title = TitleBinding.bind(title);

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

      // Runs only when all seven lookups succeed; the root cast throws ClassCastException if bind
      // was given a view that is not a ConstraintLayout.
      return new VerifyCodeBinding((ConstraintLayout) rootView, enterCodeTips, inputCode, resend,
          tips, binding_title, v2, v3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
