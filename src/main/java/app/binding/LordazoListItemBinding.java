/*
 * Binds the layout_lordazo_list_item layout, whose single TextView is the root, so bind only
 * checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;

public final class LordazoListItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LordazoListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LordazoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached first; with attachToParent true, parent must be non-null,
    // and the returned binding wraps the same view that was added.
    View root = inflater.inflate(R.layout.layout_lordazo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LordazoListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LordazoListItemBinding((TextView) rootView);
  }
}
