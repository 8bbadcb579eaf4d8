/*
 * Gives typed access to the views of fragment_drum_connected: two YYButtons, a device image and
 * name, and a nested switch-title binding. inflate builds the layout and hands its root to bind,
 * which resolves the five required children in a fixed order, wraps the title view in a
 * SwitchTitleItemBinding and then constructs the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * View Binding for {@code fragment_drum_connected.xml}.
 */
public final class DrumConnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton control;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameView;

  /**
   * Holds the nested binding built from the view with ID title, not that view itself.
   */
  @NonNull
  public final SwitchTitleItemBinding title;

  @NonNull
  public final YYButton tool;

  public DrumConnectedBinding(@NonNull LinearLayout rootView, @NonNull YYButton control,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceNameView,
      @NonNull SwitchTitleItemBinding title, @NonNull YYButton tool) {
    this.rootView = rootView;
    this.control = control;
    this.deviceImageView = deviceImageView;
    this.deviceNameView = deviceNameView;
    this.title = title;
    this.tool = tool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_drum_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumConnectedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break reports the first missing child in this order:
    // control, device image, device name, title, tool.
    missingId: {
      id = R.id.control;
      YYButton control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.device_image_view;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.device_name_view;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound only after it was found, so SwitchTitleItemBinding.bind never
      // receives null here.
      SwitchTitleItemBinding titleBinding = SwitchTitleItemBinding.bind(title);

      id = R.id.tool;
      YYButton tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DrumConnectedBinding((LinearLayout) rootView, control, deviceImageView,
          deviceNameView, titleBinding, tool);
    }
    // Reached only by a break; the message names the missing view's resource, for example one
    // ending in id/tool if tool is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
