/*
 * Gives typed access to the views of the activity_add_password layout, either by inflating that
 * layout or by wrapping a view tree that already holds it. Both inflate overloads end in bind,
 * which looks up six required children by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The included title view is wrapped in a TitleBinding, so
 * callers reach its children through titleLayout. Instances keep no state beyond their final view
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYEditLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AddPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space base;

  @NonNull
  public final YYEditLayout confirmPassword;

  @NonNull
  public final YYEditLayout newPassword;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView updatePassword;

  @NonNull
  public final LinearLayout formLayout;

  public AddPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Space base,
      @NonNull YYEditLayout confirmPassword, @NonNull YYEditLayout newPassword,
      @NonNull TitleBinding titleLayout, @NonNull TextView updatePassword,
      @NonNull LinearLayout formLayout) {
    this.rootView = rootView;
    this.base = base;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.titleLayout = titleLayout;
    this.updatePassword = updatePassword;
    this.formLayout = formLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root view rather than the
    // parent, while a non-null parent still supplies layout params; a caller passing
    // attachToParent true must also pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPasswordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      YYEditLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      YYEditLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBinding binding_titleLayout = TitleBinding.bind(titleLayout);

      id = R.id.update_password;
      TextView updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      // The view with id v2 is the one stored as formLayout.
      id = R.id.v2;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException, even after every child was found.
      return new AddPasswordBinding((ConstraintLayout) rootView, base, confirmPassword, newPassword,
          binding_titleLayout, updatePassword, formLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
