/*
 * Collects typed references to the dialog_age_state layout, whose root is a YYLinearLayout holding
 * a RecyclerView and a TextView. Only the three-argument inflate exists, so callers must always
 * say whether to attach. bind finds both children by ID and throws, naming the ID, if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class DialogAgeStateBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout root;

  @NonNull
  public final RecyclerView data;

  /**
   * Looked up under R.id.text1, not an ID named after this field.
   */
  @NonNull
  public final TextView text;

  public DialogAgeStateBinding(@NonNull YYLinearLayout root, @NonNull RecyclerView data,
      @NonNull TextView text) {
    this.root = root;
    this.data = data;
    this.text = text;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAgeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_age_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeStateBinding bind(@NonNull View rootView) {
    int id;
    // data is checked before text1, so if both are missing the message names data.
    missingId: {
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a YYLinearLayout or this cast throws ClassCastException.
      return new DialogAgeStateBinding((YYLinearLayout) rootView, data, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
