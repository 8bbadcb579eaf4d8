/*
 * Gives typed access to the device color item layout: a ConstraintLayout root holding a check mark
 * image and a CircleView. inflate creates the views from the layout resource and hands the root to
 * bind. bind finds both children by id and fails with a NullPointerException naming the first one
 * missing. Callers keep the returned object and reach the views through its final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.views.CircleView;

public final class DeviceColorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedView;

  @NonNull
  public final CircleView colorView;

  public DeviceColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkedView, @NonNull CircleView colorView) {
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below, so with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_device_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceColorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break leaves this labeled block and falls through to the error below; only the return
    // inside it succeeds.
    missingId: {
      id = R.id.checked_view;
      AppCompatImageView checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      id = R.id.color_view;
      CircleView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      return new DeviceColorItemBinding((ConstraintLayout) rootView, checkedView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
