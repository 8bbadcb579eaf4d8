/*
 * Binds a small dot item, a FrameLayout holding a color view and a selection view. inflate builds
 * the tree from R.layout.layout_device_dot_item and calls bind, which requires both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DeviceDotItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final View selectView;

  public DeviceDotItemBinding(@NonNull FrameLayout rootView, @NonNull View colorView,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.layout_device_dot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both children are typed only as View, so any view type with these ids is accepted. If both
      // are missing, the message names color_view because it is checked first.
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new DeviceDotItemBinding((FrameLayout) rootView, colorView, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
