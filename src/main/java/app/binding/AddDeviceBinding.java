/*
 * Gives typed access to the views of the activity_add_device layout: inflate builds the view tree
 * and hands its root to bind, which finds the required container child by id and wraps root and
 * child, throwing when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class AddDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  public AddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, for a caller that adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a parent only supplies layout params; attaching happens
    // below, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new AddDeviceBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
