/*
 * Wraps an already-inflated key/value row of two `TextView` children under a `LinearLayout` root.
 * Only `bind` exists, so the caller must supply a view whose subtree holds both the `key` and
 * `value` ids.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyValueRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  public KeyValueRowBinding(@NonNull LinearLayout root, @NonNull TextView key,
      @NonNull TextView value) {
    this.root = root;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KeyValueRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `key` is checked before `value`; if both are absent, the error names `key`.
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast requires the row's top view to be a `LinearLayout`; any other type throws
      // `ClassCastException` here.
      return new KeyValueRowBinding((LinearLayout) rootView, key, value);
    }
    // Reports the failing id by resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
