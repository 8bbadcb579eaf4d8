/*
 * Binds the name-edit dialog layout: an edit field, two `YYButton` controls and two text labels
 * under a `FrameLayout` root. `inflate` creates the tree from `R.layout.dialog_name_edit`, then
 * `bind` looks up the five children in a fixed order. It returns a fully populated instance, or
 * throws on the first absent id. No single-argument `inflate` exists here, so every caller must
 * choose a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNameEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tips;

  public DialogNameEditBinding(@NonNull FrameLayout root, @NonNull EditText nameEdit,
      @NonNull YYButton negativeButton, @NonNull YYButton positionButton, @NonNull TextView text,
      @NonNull TextView tips) {
    this.root = root;
    this.nameEdit = nameEdit;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.text = text;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only through `addView`; passing `attachToParent`
    // true with a null parent throws before `bind` runs.
    View root = inflater.inflate(R.layout.dialog_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names. If both `name_edit` and `tips` are absent,
    // the exception reports `name_edit`, because it is checked first and the block is left
    // immediately.
    missingId: {
      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The field is named `positionButton` and bound from `position_button`; the names pair up
      // exactly as written.
      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a `FrameLayout`. Any other root type
      // throws `ClassCastException` here instead of the missing-view error.
      return new DialogNameEditBinding((FrameLayout) rootView, nameEdit, negativeButton,
          positionButton, text, tips);
    }
    // id still holds the failed lookup, so the message names the exact absent view from the five
    // checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
