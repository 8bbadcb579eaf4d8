/*
 * Wraps a LinearLayout root that has no bound children, so bind only checks the root for null and
 * casts it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class SimpleRootBinding implements ViewBinding {
  public final LinearLayout root;

  public SimpleRootBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleRootBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the parameter. A non-null root that is not a
    // LinearLayout fails on the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleRootBinding((LinearLayout) rootView);
  }
}
