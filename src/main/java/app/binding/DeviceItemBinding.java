/*
 * Gives typed access to the eleven required child views of a layout whose root is a LinearLayout.
 * The class has no inflate method, so callers inflate the layout elsewhere and pass its root to
 * bind. bind checks each child in a fixed order. It either returns a binding holding all of them
 * or throws NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/** A view binding class. */
public final class DeviceItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final TextView deviceNameView;

  @NonNull public final AppCompatImageView info;

  @NonNull public final YYButton more;

  @NonNull public final AppCompatImageView switchIcon;

  @NonNull public final TextView titleText;

  @NonNull public final AppCompatImageView detailButton;

  @NonNull public final AppCompatImageView selectButton;

  @NonNull public final AppCompatImageView detail;

  @NonNull public final AppCompatImageView select;

  @NonNull public final AppCompatImageView switchDevice;

  @NonNull public final AppCompatImageView deviceSelectButton;

  /**
   * Performs no checks; bind is what guarantees every argument came from a successful lookup.
   */
  public DeviceItemBinding(
      @NonNull LinearLayout root,
      @NonNull TextView deviceNameView,
      @NonNull AppCompatImageView info,
      @NonNull YYButton more,
      @NonNull AppCompatImageView switchIcon,
      @NonNull TextView titleText,
      @NonNull AppCompatImageView detailButton,
      @NonNull AppCompatImageView selectButton,
      @NonNull AppCompatImageView detail,
      @NonNull AppCompatImageView select,
      @NonNull AppCompatImageView switchDevice,
      @NonNull AppCompatImageView deviceSelectButton) {
    this.root = root;
    this.deviceNameView = deviceNameView;
    this.info = info;
    this.more = more;
    this.switchIcon = switchIcon;
    this.titleText = titleText;
    this.detailButton = detailButton;
    this.selectButton = selectButton;
    this.detail = detail;
    this.select = select;
    this.switchDevice = switchDevice;
    this.deviceSelectButton = deviceSelectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * view must be a LinearLayout. Any other type makes the final cast throw ClassCastException, but
   * only after all eleven lookups succeed, so a missing child is reported first.
   */
  @NonNull
  public static DeviceItemBinding bind(@NonNull View view) {
    // id is reassigned before each lookup so that, when one fails, it still holds the id that was
    // missing.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw below.
    missingId:
    {
      id = R.id.device_name_view;
      TextView deviceNameView = ViewBindings.findChildViewById(view, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(view, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.more;
      YYButton more = ViewBindings.findChildViewById(view, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(view, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // detail_button and detail, like select_button and select, are separate ids, each looked up
      // and required on its own; removing either from the layout makes bind throw.
      id = R.id.detail_button;
      AppCompatImageView detailButton = ViewBindings.findChildViewById(view, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.select_button;
      AppCompatImageView selectButton = ViewBindings.findChildViewById(view, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatImageView detail = ViewBindings.findChildViewById(view, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatImageView select = ViewBindings.findChildViewById(view, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.switch_device;
      AppCompatImageView switchDevice = ViewBindings.findChildViewById(view, id);
      if (switchDevice == null) {
        break missingId;
      }

      id = R.id.device_select_button;
      AppCompatImageView deviceSelectButton = ViewBindings.findChildViewById(view, id);
      if (deviceSelectButton == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the arguments follow the constructor's
      // parameter order.
      return new DeviceItemBinding((LinearLayout) view, deviceNameView, info, more, switchIcon,
          titleText, detailButton, selectButton, detail, select, switchDevice, deviceSelectButton);
    }
    // Example: for a layout lacking the switch_device view, the break arrives with id still set to
    // that view's id, so the message ends with its resource name in package:type/entry form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
