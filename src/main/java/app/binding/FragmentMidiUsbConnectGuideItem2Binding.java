/*
 * Binds fragment_midi_usb_connect_guide_item2, a ConstraintLayout with four image views and four
 * text views, to public fields. inflate builds the tree detached and hands it to bind, which looks
 * up eight ids in a fixed order and builds the binding only when every one is found. The field
 * names drop the _view suffix the ids carry, so deviceUsbImage comes from device_usb_image_view
 * and to from to_view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class FragmentMidiUsbConnectGuideItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deviceUsbImage;

  @NonNull
  public final TextView deviceUsbName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView phoneUsbImage;

  @NonNull
  public final TextView phoneUsbName;

  @NonNull
  public final AppCompatImageView phone;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView to;

  public FragmentMidiUsbConnectGuideItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceUsbImage, @NonNull TextView deviceUsbName,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView phoneUsbImage,
      @NonNull TextView phoneUsbName, @NonNull AppCompatImageView phone, @NonNull TextView tips,
      @NonNull TextView to) {
    this.rootView = rootView;
    this.deviceUsbImage = deviceUsbImage;
    this.deviceUsbName = deviceUsbName;
    this.image = image;
    this.phoneUsbImage = phoneUsbImage;
    this.phoneUsbName = phoneUsbName;
    this.phone = phone;
    this.tips = tips;
    this.to = to;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMidiUsbConnectGuideItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_midi_usb_connect_guide_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMidiUsbConnectGuideItem2Binding bind(@NonNull View rootView) {
    // id always holds the lookup in progress; each break leaves the block with it unchanged, so
    // the throw reports exactly the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its arguments; if device_usb_image_view and
      // device_usb_name_view are found but image_view is not, the message names image_view and the
      // later five ids are never searched.
      id = R.id.device_usb_image_view;
      AppCompatImageView deviceUsbImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceUsbImage == null) {
        break missingId;
      }

      id = R.id.device_usb_name_view;
      TextView deviceUsbName = ViewBindings.findChildViewById(rootView, id);
      if (deviceUsbName == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phone_usb_image_view;
      AppCompatImageView phoneUsbImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneUsbImage == null) {
        break missingId;
      }

      id = R.id.phone_usb_name_view;
      TextView phoneUsbName = ViewBindings.findChildViewById(rootView, id);
      if (phoneUsbName == null) {
        break missingId;
      }

      id = R.id.phone_view;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.to_view;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new FragmentMidiUsbConnectGuideItem2Binding((ConstraintLayout) rootView, deviceUsbImage,
          deviceUsbName, image, phoneUsbImage, phoneUsbName, phone, tips, to);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
