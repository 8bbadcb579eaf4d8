/*
 * Binds a layout that exposes only its ConstraintLayout root, with no child lookups. inflate loads
 * the layout, and bind checks rootView for null and then casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;

public final class FragmentPedalMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public FragmentPedalMainBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPedalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pedal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedalMainBinding bind(@NonNull View rootView) {
    // With no children to find, the only check left is on the argument itself, and the message
    // names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPedalMainBinding((ConstraintLayout) rootView);
  }
}
