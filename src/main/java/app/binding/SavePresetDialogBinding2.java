/*
 * Binds the dialog_save_preset layout, a FrameLayout root, to a name EditText, a negative
 * YYButton, a position TextView, a position YYButton, a YYLinearLayout holding position controls,
 * and a text view. inflate creates the root and delegates to bind. bind looks up all six and
 * throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * The fields are final, so a dialog that re-inflates its layout needs a new binding.
 */
public final class SavePresetDialogBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final YYButton negativeButton;

  @NonNull
  public final TextView position;

  @NonNull
  public final YYButton positionButton;

  @NonNull
  public final YYLinearLayout positionLayout;

  @NonNull
  public final TextView text;

  public SavePresetDialogBinding2(@NonNull FrameLayout rootView, @NonNull EditText nameEdit,
      @NonNull YYButton negativeButton, @NonNull TextView position,
      @NonNull YYButton positionButton, @NonNull YYLinearLayout positionLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.negativeButton = negativeButton;
    this.position = position;
    this.positionButton = positionButton;
    this.positionLayout = positionLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePresetDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the FrameLayout root is returned. A true attachToParent
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePresetDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the exact missing child. If name_edit
    // and negative_button exist but position does not, the message names position and the
    // remaining lookups are skipped.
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

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.position_layout;
      YYLinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a FrameLayout.
      return new SavePresetDialogBinding2((FrameLayout) rootView, nameEdit, negativeButton,
          position, positionButton, positionLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after every earlier lookup up to the failing one has run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
