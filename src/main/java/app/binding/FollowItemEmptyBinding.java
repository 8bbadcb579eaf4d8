/*
 * Binds the empty follow list item layout, whose root LinearLayout is the only view it exposes;
 * inflate creates the view from the layout resource and bind wraps it without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlavio.doriff.R;

public final class FollowItemEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FollowItemEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_follow_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast below and the binding would hold a null
    // root; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FollowItemEmptyBinding((LinearLayout) rootView);
  }
}
