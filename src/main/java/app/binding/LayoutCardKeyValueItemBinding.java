/*
 * Binds a card row holding a key `TextView` and a value `TextView` under a `LinearLayout`. Besides
 * `bind`, it can inflate `layout_card_key_value_item` itself, either detached or into a given
 * parent. `bind` resolves `key` then `value` and returns only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCardKeyValueItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  public LayoutCardKeyValueItemBinding(@NonNull LinearLayout root, @NonNull TextView key,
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
  public static LayoutCardKeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached row with no parent-derived layout params; the
    // caller must add it to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; the `addView` below does it, so parent must
    // be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_card_key_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardKeyValueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the reported id: with both views absent, `key` is named because the block is
      // left at its check.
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

      // A non-`LinearLayout` root fails this cast with `ClassCastException` rather than the
      // missing-view error.
      return new LayoutCardKeyValueItemBinding((LinearLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
