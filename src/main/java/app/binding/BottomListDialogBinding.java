/*
 * Wraps an inflated bottom list dialog layout whose root is a YYLinearLayout. No child views are
 * bound, so bind only checks the root for null and casts it, and inflate ends by calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomListDialogBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  public BottomListDialogBinding(@NonNull YYLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The flag then decides whether the view is added, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomListDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than YYLinearLayout fails here with ClassCastException, not with
    // the null check's message.
    return new BottomListDialogBinding((YYLinearLayout) rootView);
  }
}
