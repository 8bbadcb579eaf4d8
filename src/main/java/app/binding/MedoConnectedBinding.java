/*
 * Binds the connected-device screen layout, a LinearLayout root with image and text views for the
 * device, power state icons, a switch icon, a test command button and three sub-layouts wrapped as
 * IconTextItemBinding. inflate creates the view tree from the layout resource and passes its root
 * to bind, which looks up thirteen children by id in a fixed order. Three of those children are
 * bound through IconTextItemBinding.bind right after they are found. The binding is built only
 * when every lookup succeeds; otherwise a NullPointerException names the first id that was
 * missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class MedoConnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView connectState;

  @NonNull
  public final IconTextItemBinding controlLayout;

  /**
   * deviceImageView and deviceImage are separate fields from different ids, device_image_view and
   * device_image. The same holds for deviceNameView with deviceName and devicePowerStateIcon with
   * powerStateIcon, and bind requires all six.
   */
  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final AppCompatImageView devicePowerStateIcon;

  @NonNull
  public final IconTextItemBinding instructionLayout;

  @NonNull
  public final IconTextItemBinding ledLayout;

  @NonNull
  public final LinearLayout powerLayout;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final YYButton testCommand;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final AppCompatImageView powerStateIcon;

  public MedoConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView connectState, @NonNull IconTextItemBinding controlLayout,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceNameView,
      @NonNull AppCompatImageView devicePowerStateIcon,
      @NonNull IconTextItemBinding instructionLayout, @NonNull IconTextItemBinding ledLayout,
      @NonNull LinearLayout powerLayout, @NonNull AppCompatImageView switchIcon,
      @NonNull YYButton testCommand, @NonNull ImageView deviceImage, @NonNull TextView deviceName,
      @NonNull AppCompatImageView powerStateIcon) {
    this.rootView = rootView;
    this.connectState = connectState;
    this.controlLayout = controlLayout;
    this.deviceImageView = deviceImageView;
    this.deviceNameView = deviceNameView;
    this.devicePowerStateIcon = devicePowerStateIcon;
    this.instructionLayout = instructionLayout;
    this.ledLayout = ledLayout;
    this.powerLayout = powerLayout;
    this.switchIcon = switchIcon;
    this.testCommand = testCommand;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.powerStateIcon = powerStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards; calling with attachToParent true
    // and a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_medo_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoConnectedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The search stops at the first failure, so a layout lacking several ids reports only the
    // earliest in this order, for example connect_state before power_state_icon.
    missingId: {
      id = R.id.connect_state;
      AppCompatImageView connectState = ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      id = R.id.control_layout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }
      // The found child is handed to IconTextItemBinding.bind and only the resulting binding is
      // kept in the field; the instruction and LED rows below are handled the same way.
      IconTextItemBinding binding_controlLayout = IconTextItemBinding.bind(controlLayout);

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

      id = R.id.device_power_state_icon;
      AppCompatImageView devicePowerStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (devicePowerStateIcon == null) {
        break missingId;
      }

      id = R.id.instruction_layout;
      View instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }
      IconTextItemBinding binding_instructionLayout = IconTextItemBinding.bind(instructionLayout);

      id = R.id.led_layout;
      View ledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledLayout == null) {
        break missingId;
      }
      IconTextItemBinding binding_ledLayout = IconTextItemBinding.bind(ledLayout);

      id = R.id.power_layout;
      LinearLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLayout == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.test_command;
      YYButton testCommand = ViewBindings.findChildViewById(rootView, id);
      if (testCommand == null) {
        break missingId;
      }

      // From here the lookups fetch the second set of device image, name and power icon views,
      // kept apart from the earlier ones with similar names.
      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.power_state_icon;
      AppCompatImageView powerStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerStateIcon == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root has another
      // type; the argument order here must match the constructor's fourteen parameters.
      return new MedoConnectedBinding((LinearLayout) rootView, connectState,
          binding_controlLayout, deviceImageView, deviceNameView, devicePowerStateIcon,
          binding_instructionLayout, binding_ledLayout, powerLayout, switchIcon, testCommand,
              deviceImage, deviceName, powerStateIcon);
    }
    // getResourceName turns the numeric id left in id into its resource name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
