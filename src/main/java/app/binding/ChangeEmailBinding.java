/*
 * Collects typed references to the views of the activity_change_email layout: the email and
 * password inputs, the go button, the texts, the version container and the nested title. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up each required
 * child by ID and builds an instance only when every lookup succeeds. The fields are final, so a
 * binding keeps the same references for its whole life. If any child is missing, bind throws
 * rather than returning a partial binding, so a caller gets every reference or none.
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

public final class ChangeEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final YYButton goButton;

  @NonNull
  public final YYEditLayout inputEmail;

  @NonNull
  public final YYEditLayout inputPassword;

  /**
   * A nested binding built from the view with ID title, not a plain view, so its own children are
   * reached through it.
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Looked up under R.id.v1, and versionContainer under R.id.v2, so renaming these fields leaves
   * the views they point to unchanged.
   */
  @NonNull
  public final TextView versionText;

  @NonNull
  public final LinearLayout versionContainer;

  public ChangeEmailBinding(@NonNull ConstraintLayout root, @NonNull TextView forgetPassword,
      @NonNull YYButton goButton, @NonNull YYEditLayout inputEmail,
      @NonNull YYEditLayout inputPassword, @NonNull TitleBinding title,
      @NonNull TextView versionText, @NonNull LinearLayout versionContainer) {
    this.root = root;
    this.forgetPassword = forgetPassword;
    this.goButton = goButton;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.title = title;
    this.versionText = versionText;
    this.versionContainer = versionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while leaving
    // attachment to the lines below. attachToParent true with a null parent reaches parent.addView
    // and fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order. ViewBindings.findChildViewById searches below rootView, not
    // rootView itself.
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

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

      id = R.id.input_password;
      YYEditLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.v1;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root throws
      // ClassCastException here even after every child was found.
      return new ChangeEmailBinding((ConstraintLayout) rootView, forgetPassword, goButton,
          inputEmail, inputPassword, binding_title, versionText, versionContainer);
    }
    // Reached only by a break; for example, a layout without go turns R.id.go into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
