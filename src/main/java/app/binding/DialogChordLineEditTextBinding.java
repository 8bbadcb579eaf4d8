/*
 * Binds the dialog_chord_line_edit_text layout: a YYLinearLayout root with a confirm button and a
 * PasteEditText. inflate creates the tree and bind finds the two children, throwing with the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.PasteEditText;

public final class DialogChordLineEditTextBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final YYButton confirm;

  @NonNull
  public final PasteEditText text;

  public DialogChordLineEditTextBinding(@NonNull YYLinearLayout rootView,
      @NonNull YYButton confirm, @NonNull PasteEditText text) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.text = text;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChordLineEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chord_line_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChordLineEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // confirm is looked up before text, so the exception names confirm when both are absent.
    missingId: {
      id = R.id.confirm;
      YYButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.text;
      PasteEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a YYLinearLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new DialogChordLineEditTextBinding((YYLinearLayout) rootView, confirm, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
