/*
 * Holds typed references to the views of a choice dialog layout, so callers can reach them without
 * repeated lookups. The static bind method searches a given root view for six child views by id,
 * in a fixed order. It then passes them with the root to the constructor, and getRoot returns that
 * root. A missing child stops the search at the first absent id and raises a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final TextView dialogSelect;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final YYButton positionButton;

  public ChoiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dialogList,
      @NonNull TextView dialogSelect, @NonNull TextView dialogText,
      @NonNull YYButton negativeButton, @NonNull YYButton positionButton,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.dialogList = dialogList;
    this.dialogSelect = dialogSelect;
    this.dialogText = dialogText;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in the order shown and stop at the first failure, so when several children are
   * missing only the first is reported, for example dialog_select when dialog_list exists. The
   * root is cast to ConstraintLayout only after every child is found, so a root of another type
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ChoiceDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_list;
      RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialog_select;
      TextView dialogSelect = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelect == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      // The LinearLayout stored as buttonLayout is looked up under the id v1; the field name and
      // the layout id differ, so a search by one name will not find the other.
      id = R.id.v1;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      return new ChoiceDialogBinding((ConstraintLayout) rootView, dialogList, dialogSelect,
          dialogText, negativeButton, positionButton, buttonLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
