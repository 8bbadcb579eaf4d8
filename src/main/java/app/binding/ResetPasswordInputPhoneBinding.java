/*
 * Binds the activity_reset_password_input_phone layout under a ConstraintLayout root. The layout
 * holds two YYEditLayout inputs, a get_code text view, a finish button, a LinearLayout and an
 * included title. Both inflate overloads lead to bind, which resolves six ids in order, converts
 * the title view into a TitleBinding, and throws a NullPointerException naming the first id it
 * cannot find.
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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

public final class ResetPasswordInputPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton finish;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final YYEditLayout inputCode;

  @NonNull
  public final YYEditLayout inputPhone;

  /**
   * A nested binding built from the view found under R.id.title.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final LinearLayout v2Layout;

  public ResetPasswordInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYButton finish, @NonNull TextView getCode, @NonNull YYEditLayout inputCode,
      @NonNull YYEditLayout inputPhone, @NonNull TitleBinding title,
      @NonNull LinearLayout v2Layout) {
    this.rootView = rootView;
    this.finish = finish;
    this.getCode = getCode;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.title = title;
    this.v2Layout = v2Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordInputPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null result breaks to the throw, skipping the constructor; the first of the six ids to
    // fail is the one reported.
    missingId: {
      id = R.id.finish;
      YYButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.input_code;
      YYEditLayout inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      YYEditLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is created before v2 is checked, so it is dropped if R.id.v2 turns out
      // to be missing.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.v2;
      LinearLayout v2Layout = ViewBindings.findChildViewById(rootView, id);
      if (v2Layout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after every lookup and the nested
      // bind succeed.
      return new ResetPasswordInputPhoneBinding((ConstraintLayout) rootView, finish, getCode,
          inputCode, inputPhone, binding_title, v2Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
