/*
 * Inflates the dialog_device_mode layout and exposes its close icon plus four included item
 * layouts, each wrapped in its own ImageNameItemBinding. bind looks up children in order and
 * builds each nested binding right after its root is found. If a later id is missing, bind throws
 * and the nested bindings already made are dropped with the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class DialogDeviceModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the four ImageNameItemBinding fields wraps a different included root, found by its own
   * id, so changes made through one field do not reach the views of another.
   */
  @NonNull
  public final ImageNameItemBinding atmosphereLayout;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final ImageNameItemBinding interactionLayout;

  @NonNull
  public final ImageNameItemBinding memoryLayout;

  @NonNull
  public final ImageNameItemBinding tunningLayout;

  public DialogDeviceModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageNameItemBinding atmosphereLayout, @NonNull AppCompatImageView closeView,
      @NonNull ImageNameItemBinding interactionLayout, @NonNull ImageNameItemBinding memoryLayout,
      @NonNull ImageNameItemBinding tunningLayout) {
    this.rootView = rootView;
    this.atmosphereLayout = atmosphereLayout;
    this.closeView = closeView;
    this.interactionLayout = interactionLayout;
    this.memoryLayout = memoryLayout;
    this.tunningLayout = tunningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. With attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_device_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atmosphere_layout;
      View atmosphereLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereLayout == null) {
        break missingId;
      }
      // This nested binding is built at once, before close_view is searched, so its bind call runs
      // even if a later required id turns out to be missing.
      ImageNameItemBinding binding_atmosphereLayout = ImageNameItemBinding.bind(atmosphereLayout);

      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.interaction_layout;
      View interactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactionLayout == null) {
        break missingId;
      }
      ImageNameItemBinding binding_interactionLayout = ImageNameItemBinding.bind(interactionLayout);

      id = R.id.memory_layout;
      View memoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryLayout == null) {
        break missingId;
      }
      ImageNameItemBinding binding_memoryLayout = ImageNameItemBinding.bind(memoryLayout);

      id = R.id.tunning_layout;
      View tunningLayout = ViewBindings.findChildViewById(rootView, id);
      if (tunningLayout == null) {
        break missingId;
      }
      ImageNameItemBinding binding_tunningLayout = ImageNameItemBinding.bind(tunningLayout);

      // The root must be a LinearLayout for this cast. The close icon is the only child kept as a
      // plain view; the other four are kept as nested bindings.
      return new DialogDeviceModeBinding((LinearLayout) rootView, binding_atmosphereLayout, closeView, binding_interactionLayout, binding_memoryLayout, binding_tunningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
