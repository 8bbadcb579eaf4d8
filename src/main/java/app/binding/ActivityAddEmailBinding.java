/*
 * Holds typed references to the views of the activity_add_email layout so callers need not look
 * each one up by id. The inflate overloads build the view tree and hand its root to bind. bind
 * resolves every required child, wraps the title child in its own TitleBinding, and returns one
 * holder whose getRoot is that same root. bind either returns a fully populated instance or
 * throws, so no field is null once built.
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

public final class ActivityAddEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton go;

  @NonNull
  public final YYEditLayout inputEmail;

  @NonNull
  public final YYEditLayout inputPassword;

  /**
   * A nested binding built from the view with id title, not a raw view.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LinearLayout extraLayout;

  public ActivityAddEmailBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton go,
      @NonNull YYEditLayout inputEmail, @NonNull YYEditLayout inputPassword,
      @NonNull TitleBinding title, @NonNull TextView secondaryText,
      @NonNull LinearLayout extraLayout) {
    this.rootView = rootView;
    this.go = go;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.title = title;
    this.secondaryText = secondaryText;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind runs on the same root
    // either way; a given parent still supplies layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.go;
      YYButton go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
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
      // Runs only after the null check, so TitleBinding.bind always receives an existing view, and
      // the field exposes that nested layout's own typed views.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The field secondaryText is filled from id v1, and extraLayout below from id v2, so the ids
      // do not match the field names.
      id = R.id.v1;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.v2;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityAddEmailBinding((ConstraintLayout) rootView, go, inputEmail, inputPassword,
          binding_title, secondaryText, extraLayout);
    }
    // Reached only by break, with id still holding the lookup that failed; getResourceName turns
    // it into its package:type/entry form, e.g. a name ending in id/input_password when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
