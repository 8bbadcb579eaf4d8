package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * Holds the device control page: device name, control entry and the send buttons.
 */
public final class FragmentDeviceControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextItemBinding controlEntry;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final YYButton mutiPackButton;

  @NonNull
  public final YYButton sendButton;

  @NonNull
  public final YYButton singlePackButton;

  public FragmentDeviceControlBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextItemBinding controlEntry, @NonNull TextView deviceNameView,
      @NonNull YYButton mutiPackButton, @NonNull YYButton sendButton,
      @NonNull YYButton singlePackButton) {
    this.rootView = rootView;
    this.controlEntry = controlEntry;
    this.deviceNameView = deviceNameView;
    this.mutiPackButton = mutiPackButton;
    this.sendButton = sendButton;
    this.singlePackButton = singlePackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.control_entry;
      View controlEntry = ViewBindings.findChildViewById(rootView, id);
      if (controlEntry == null) {
        break missingId;
      }
      IconTextItemBinding binding_controlEntry = IconTextItemBinding.bind(controlEntry);

      id = R.id.device_name_view;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.muti_pack_button;
      YYButton mutiPackButton = ViewBindings.findChildViewById(rootView, id);
      if (mutiPackButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      YYButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.single_pack_button;
      YYButton singlePackButton = ViewBindings.findChildViewById(rootView, id);
      if (singlePackButton == null) {
        break missingId;
      }

      return new FragmentDeviceControlBinding((LinearLayout) rootView, binding_controlEntry,
          deviceNameView, mutiPackButton, sendButton, singlePackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
