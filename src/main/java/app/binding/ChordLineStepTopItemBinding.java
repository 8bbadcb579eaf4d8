/*
 * Binds layout_chord_line_step_top_item, whose root is a plain View with no children to look up,
 * so the binding holds only that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;

public final class ChordLineStepTopItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ChordLineStepTopItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordLineStepTopItemBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is on the root itself. A null root fails
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChordLineStepTopItemBinding(rootView);
  }

  @NonNull
  public static ChordLineStepTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chord_line_step_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
