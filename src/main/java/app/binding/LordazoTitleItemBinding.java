/*
 * Binds layout_lordazo_list_title_item, whose root is itself the TextView the caller needs, so the
 * holder keeps just that root. inflate creates it, and bind wraps it after a null check.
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

/**
 * The layout layout_lordazo_list_title_item is a single TextView, so the binding has no
 * children to look up.
 */
public final class LordazoTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LordazoTitleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LordazoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lordazo_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LordazoTitleItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into an exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new LordazoTitleItemBinding((TextView) rootView);
  }
}
