package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.EditItem;
import com.garlavio.doriff.R;

/**
 * Holds a labelled text input row.
 */
public final class InputItemBinding implements ViewBinding {
  @NonNull
  public final EditItem rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  public InputItemBinding(@NonNull EditItem rootView, @NonNull EditText input,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public EditItem getRoot() {
    return rootView;
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new InputItemBinding((EditItem) rootView, input, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
