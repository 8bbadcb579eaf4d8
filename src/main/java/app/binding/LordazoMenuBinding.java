/*
 * Binds the inflated menu layout to typed fields. inflate creates the layout without attaching it
 * and attaches it only when asked. bind then checks delete, edit and upload in that order and
 * either builds the binding or throws an exception naming the first id absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * Holds the three text items of R.layout.dialog_lordazo_menu under a YYLinearLayout root.
 */
public final class LordazoMenuBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView upload;

  public LordazoMenuBinding(@NonNull YYLinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView edit, @NonNull TextView upload) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.upload = upload;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LordazoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the menu's own root, which bind
    // then casts to YYLinearLayout.
    View root = inflater.inflate(R.layout.dialog_lordazo_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LordazoMenuBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A break leaves id on the missing view, e.g. if edit is absent, delete is found first and the
    // exception names edit.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast throws ClassCastException if the
      // layout root is not a YYLinearLayout.
      return new LordazoMenuBinding((YYLinearLayout) rootView, delete, edit, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
