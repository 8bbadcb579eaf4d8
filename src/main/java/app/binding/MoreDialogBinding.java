/*
 * Wraps dialog_more, whose YYLinearLayout root has no required children, so bind only checks the
 * view for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class MoreDialogBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  public MoreDialogBinding(@NonNull YYLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDialogBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException with message "rootView"; a non-null root that is not a YYLinearLayout
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoreDialogBinding((YYLinearLayout) rootView);
  }
}
