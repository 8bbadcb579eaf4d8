/*
 * Binds activity_reset_password_input_email: a YYButton, a YYEditLayout, a loading RelativeLayout,
 * an included title view, a TextView and a LinearLayout under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind finds each child by id, wraps the title view in a
 * TitleBarBinding2, and builds the binding only after all six lookups succeed. The first missing
 * id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYEditLayout;

public final class ResetPasswordInputEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton goButton;

  @NonNull
  public final YYEditLayout inputEmail;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * Holds the nested binding built by TitleBarBinding2.bind from the view with id title, not the
   * raw view.
   */
  @NonNull
  public final TitleBarBinding2 titleBar;

  /**
   * Taken from id v1; contentLayout below comes from v2.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout contentLayout;

  public ResetPasswordInputEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYButton goButton, @NonNull YYEditLayout inputEmail,
      @NonNull RelativeLayout loadingLayout, @NonNull TitleBarBinding2 titleBar,
      @NonNull TextView hintText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.inputEmail = inputEmail;
    this.loadingLayout = loadingLayout;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added only once, by
    // addView; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordInputEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If v1 is missing after title resolves and its nested bind returns, id is R.id.v1, v2 is
    // never searched, and the message names v1.
    missingId: {
      id = R.id.go;
      YYButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.input_email;
      YYEditLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before v1 and v2 are looked up, so any exception from it leaves this
      // method before those lookups.
      TitleBarBinding2 binding_titleBar = TitleBarBinding2.bind(titleBar);

      id = R.id.v1;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ResetPasswordInputEmailBinding((ConstraintLayout) rootView, goButton, inputEmail,
          loadingLayout, binding_titleBar, hintText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
