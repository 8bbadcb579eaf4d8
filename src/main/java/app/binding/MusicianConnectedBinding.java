/*
 * Binds the fragment_musician_connected layout: a LinearLayout root with buttons, a device image,
 * name and info views, and four included layouts wrapped in their own bindings. inflate builds the
 * tree, optionally adds it to parent, and calls bind. bind resolves eleven children in a fixed
 * order, calling InfoItemBinding.bind or IconTextItemBinding.bind as soon as each included root is
 * found. The first absent id stops the walk and is named in the thrown exception; otherwise all
 * references land in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class MusicianConnectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Three fields share the InfoItemBinding type (battery, humidity, temperature), and each is
   * bound from a different root view found by its own id.
   */
  @NonNull
  public final InfoItemBinding batteryLayout;

  /**
   * The field name and id differ: this is the view with id bymic.
   */
  @NonNull
  public final Button bymicButton;

  @NonNull
  public final IconTextItemBinding controlLayout;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final LinearLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final InfoItemBinding humidityLayout;

  @NonNull
  public final YYButton mutiPack;

  @NonNull
  public final YYButton sendId;

  @NonNull
  public final YYButton singlePack;

  @NonNull
  public final InfoItemBinding temperatureLayout;

  public MusicianConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull InfoItemBinding batteryLayout, @NonNull Button bymicButton,
      @NonNull IconTextItemBinding controlLayout, @NonNull ImageView deviceImageView,
      @NonNull LinearLayout deviceInfoLayout, @NonNull TextView deviceNameView,
      @NonNull InfoItemBinding humidityLayout, @NonNull YYButton mutiPack,
      @NonNull YYButton sendId, @NonNull YYButton singlePack,
      @NonNull InfoItemBinding temperatureLayout) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.bymicButton = bymicButton;
    this.controlLayout = controlLayout;
    this.deviceImageView = deviceImageView;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceNameView = deviceNameView;
    this.humidityLayout = humidityLayout;
    this.mutiPack = mutiPack;
    this.sendId = sendId;
    this.singlePack = singlePack;
    this.temperatureLayout = temperatureLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view. The parent is used only for layout
    // params until the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_musician_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianConnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: if battery_layout is present but bymic is absent, InfoItemBinding.bind has already
    // run on the battery root before the break, and id R.id.bymic is reported.
    missingId: {
      id = R.id.battery_layout;
      View batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }
      // Binding the included root right after it is found means an exception from
      // InfoItemBinding.bind leaves this method before bymic or any later view is looked up.
      InfoItemBinding binding_batteryLayout = InfoItemBinding.bind(batteryLayout);

      id = R.id.bymic;
      Button bymicButton = ViewBindings.findChildViewById(rootView, id);
      if (bymicButton == null) {
        break missingId;
      }

      id = R.id.control_layout;
      View controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }
      // The control row is wrapped in IconTextItemBinding rather than InfoItemBinding, matching
      // the controlLayout field's type.
      IconTextItemBinding binding_controlLayout = IconTextItemBinding.bind(controlLayout);

      id = R.id.device_image_view;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      LinearLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_name_view;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.humidity_layout;
      View humidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (humidityLayout == null) {
        break missingId;
      }
      InfoItemBinding binding_humidityLayout = InfoItemBinding.bind(humidityLayout);

      id = R.id.muti_pack;
      YYButton mutiPack = ViewBindings.findChildViewById(rootView, id);
      if (mutiPack == null) {
        break missingId;
      }

      id = R.id.send_id;
      YYButton sendId = ViewBindings.findChildViewById(rootView, id);
      if (sendId == null) {
        break missingId;
      }

      id = R.id.single_pack;
      YYButton singlePack = ViewBindings.findChildViewById(rootView, id);
      if (singlePack == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      View temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }
      InfoItemBinding binding_temperatureLayout = InfoItemBinding.bind(temperatureLayout);

      // Each included layout is passed as its binding, not its raw view. The root cast to
      // LinearLayout throws ClassCastException for any other root type.
      return new MusicianConnectedBinding((LinearLayout) rootView, binding_batteryLayout,
          bymicButton, binding_controlLayout, deviceImageView, deviceInfoLayout, deviceNameView,
          binding_humidityLayout, mutiPack, sendId, singlePack, binding_temperatureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
