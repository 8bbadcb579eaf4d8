/*
 * Gives typed access to the views of the dialog_anti_counterfeiting layout. inflate builds the
 * view tree and hands its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind finds each required child by id in a fixed order, casts the root to YYConstraintLayout and
 * stores all of them in final fields. If a child is absent, it throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class AntiCounterfeitingDialogBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout root;

  @NonNull
  public final TextView apply;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final YYLinearLayout codeLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final AppCompatImageView scan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView v0;

  public AntiCounterfeitingDialogBinding(@NonNull YYConstraintLayout root,
      @NonNull TextView apply, @NonNull AppCompatImageView close,
      @NonNull YYLinearLayout codeLayout, @NonNull EditText editCode,
      @NonNull AppCompatImageView scan, @NonNull TextView title, @NonNull TextView v0) {
    this.root = root;
    this.apply = apply;
    this.close = close;
    this.codeLayout = codeLayout;
    this.editCode = editCode;
    this.scan = scan;
    this.title = title;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AntiCounterfeitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater apply the root's layout attributes, while false keeps the
    // returned view the layout root. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_anti_counterfeiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiCounterfeitingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a null result breaks out with id naming that view.
    // If apply and close exist but code_layout does not, id stays R.id.code_layout and the
    // remaining views are never searched.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code_layout;
      YYLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.scan;
      AppCompatImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails if the root is not a
      // YYConstraintLayout.
      return new AntiCounterfeitingDialogBinding((YYConstraintLayout) rootView, apply, close,
          codeLayout, editCode, scan, title, v0);
    }
    // Turns the id into its full resource name so the message names the layout entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
