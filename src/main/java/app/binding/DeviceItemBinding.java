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
  @NonNull public final LinearLayout root;

  @NonNull public final TextView deviceNameView;

  @NonNull public final AppCompatImageView info;

  @NonNull public final YYButton more;

  @NonNull public final AppCompatImageView switchIcon;

  public DeviceItemBinding(
      @NonNull LinearLayout root,
      @NonNull TextView deviceNameView,
      @NonNull AppCompatImageView info,
      @NonNull YYButton more,
      @NonNull AppCompatImageView switchIcon) {
    this.root = root;
    this.deviceNameView = deviceNameView;
    this.info = info;
    this.more = more;
    this.switchIcon = switchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View view) {
    int id;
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

      return new DeviceItemBinding((LinearLayout) view, deviceNameView, info, more, switchIcon);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
