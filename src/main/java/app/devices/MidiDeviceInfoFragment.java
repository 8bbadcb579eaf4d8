/*
 * Fills a USB connection guide page for a MIDI device using three arguments: usb_type, device_type
 * and device_child_type. onCreateView inflates MidiUsbConnectGuideItemBinding and stores it, and
 * onViewCreated reads that binding to set the device and phone labels, the two connector icons and
 * the main device image. Each choice depends only on the device type string, or on the usbType
 * number for the phone side. When DeviceUtils.shouldAdjustMargins() is true, it also pushes the
 * phone and device images apart with 150 dp margins.
 */
package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.MidiUsbConnectGuideItemBinding;

import app.ble.DeviceLabelMapper;

import app.config.DeviceUtils;

import app.drum.DedModelResources;

import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;

import device.DeviceModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MidiDeviceInfoFragment extends HiltMidiFragmentBase {
  /**
   * Phone connector kind from the usb_type argument: 1 is micro USB, 2 is Lightning, and any other
   * value, including the default 0, is USB Type-C.
   */
  public int usbType = 0;

  public MidiUsbConnectGuideItemBinding binding;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Passing false leaves it to the fragment framework to attach the returned root to the
    // container.
    MidiUsbConnectGuideItemBinding inflate = MidiUsbConnectGuideItemBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    binding = inflate;
    return inflate.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();

    // A missing arguments bundle gives 0, which selects USB Type-C below. getInt also returns 0
    // when the key is absent.
    this.usbType = arguments != null ? arguments.getInt("usb_type") : 0;

    Bundle arguments2 = getArguments();

    String deviceType = arguments2 != null ? arguments2.getString("device_type") : null;
    Bundle arguments3 = getArguments();

    String deviceChildType = arguments3 != null ? arguments3.getString("device_child_type") : null;


    // binding is assigned in onCreateView. Each of these checks throws
    // UninitializedPropertyAccessException naming binding if onViewCreated runs before it is set.
    MidiUsbConnectGuideItemBinding binding = this.binding;
    MidiUsbConnectGuideItemBinding midiUsbConnectGuideItemBinding = null;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    TextView textView = binding.deviceUsbNameText;
    Object[] objArr = new Object[2];
    // The first part of the device label comes from DeviceLabelMapper for the raw type, which may
    // be null.
    objArr[0] = DeviceLabelMapper.INSTANCE.getDisplayName(deviceType);

    // The connector defaults to Type-C. HUSH, WIRE_DRUM_2, WIRE_DRUM and FLOWKEY switch it to
    // Type-B, and a null type keeps Type-C because it never reaches the switch.
    int labelResource = R.string.type_c;
    if (deviceType != null) {
      switch (deviceType) {
        case "HUSH":
        case "WIRE_DRUM_2":
        case "WIRE_DRUM":
        case "FLOWKEY":
          labelResource = R.string.type_b;
          break;
      }
    }
    objArr[1] = getString(labelResource);
    // The label is formatted as "name (connector)". For example, HUSH gives its display name
    // followed by the type_b string in parentheses.
    String format = String.format("%s (%s)", Arrays.copyOf(objArr, objArr.length));
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    textView.setText(format);
    MidiUsbConnectGuideItemBinding binding2 = this.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }
    TextView textView2 = binding2.phoneUsbNameText;
    Object[] objArr2 = new Object[2];
    String string2 = this.requireContext().getString(R.string.phone);
    // Example: usbType 2 gives "phone (usb_lightning)", and usbType 5 falls through to type_c.
    String str = this.usbType != 1 ? (this.usbType != 2 ? getString(R.string.type_c) : getString(R.string.usb_lightning)) : getString(R.string.micro_usb);
    objArr2[0] = string2;
    objArr2[1] = str;
    String format2 = String.format("%s (%s)", Arrays.copyOf(objArr2, objArr2.length));
    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
    textView2.setText(format2);
    MidiUsbConnectGuideItemBinding binding3 = this.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding3 = null;
    }
    // The phone connector icon follows the same usbType mapping as the label: 1 gives
    // ic_micro_usb, 2 gives ic_lightning, and anything else gives ic_type_c.
    binding3.phoneUsbImageView.setImageResource(
            this.usbType != 1 ? (usbType != 2 ? R.drawable.ic_type_c : R.drawable.ic_lightning) : R.drawable.ic_micro_usb
    );
    MidiUsbConnectGuideItemBinding binding4 = this.binding;
    if (binding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding4 = null;
    }
    // The device connector icon uses the same four Type-B device types as the label, so the text
    // and the icon agree.
    binding4.deviceUsbImageView.setImageResource(deviceType != null ?
            (
                    deviceType.contentEquals("FLOWKEY")
                            || deviceType.contentEquals("WIRE_DRUM")
                            || deviceType.contentEquals("WIRE_DRUM_2")
                            || deviceType.contentEquals("HUSH")
                    ? R.drawable.ic_type_b : R.drawable.ic_type_c
            ) : R.drawable.ic_type_c
    );
    MidiUsbConnectGuideItemBinding binding5 = this.binding;
    if (binding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding5 = null;
    }
    // Main image chosen by device type. FLOWKEY gives the piano icon. WIRE_DRUM and SMART_DRUM_2
    // take an icon from DedModelResources and DeviceModel for the child type. SYNTHESIZER gives
    // ic_medo. PLUGONE, HUSH, LOOPER and FREE_GUITAR share ic_free_g1. Any other type, including
    // null and WIRE_DRUM_2, gives ic_usb_drum.
    binding5.imageView.setImageResource(deviceType != null ?
                    (deviceType.contentEquals("FLOWKEY") ?
                    R.drawable.ic_usb_piano
            : deviceType.contentEquals("WIRE_DRUM") ?
            DedModelResources.INSTANCE.getIconRes(deviceChildType)
            : deviceType.contentEquals("SYNTHESIZER") ?
                    R.drawable.ic_medo
            : deviceType.contentEquals("PLUGONE") ?
                    R.drawable.ic_free_g1
            : deviceType.contentEquals("HUSH") ?
                    R.drawable.ic_free_g1
            : deviceType.contentEquals("LOOPER") ?
                    R.drawable.ic_free_g1
            : deviceType.contentEquals("SMART_DRUM_2") ?
                    DeviceModel.INSTANCE.getIconResId(deviceChildType)
            : deviceType.contentEquals("FREE_GUITAR") ?
                    R.drawable.ic_free_g1
            : R.drawable.ic_usb_drum) :
                    R.drawable.ic_usb_drum);
    // The margin change applies only when the image's layout params support margins; otherwise
    // that image is left untouched.
    if (DeviceUtils.shouldAdjustMargins()) {
      MidiUsbConnectGuideItemBinding binding6 = this.binding;
      if (binding6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding6 = null;
      }
      ViewGroup.LayoutParams layoutParams = binding6.phoneImageView.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = DimensionUtilsKt.dpToPx(150);
        MidiUsbConnectGuideItemBinding binding7 = this.binding;
        if (binding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          binding7 = null;
        }
        // The params are set back on the view so that the changed bottom margin takes effect in
        // layout.
        binding7.phoneImageView.setLayoutParams(layoutParams);
      }

      MidiUsbConnectGuideItemBinding binding8 = this.binding;
      if (binding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        midiUsbConnectGuideItemBinding = binding8;
      }

      ViewGroup.LayoutParams layoutParams2 = midiUsbConnectGuideItemBinding.imageView.getLayoutParams();
      if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = DimensionUtilsKt.dpToPx(150);
        MidiUsbConnectGuideItemBinding binding9 = this.binding;
        if (binding9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          binding9 = null;
        }
        // imageView gets the matching top margin, so the gap grows on both sides.
        binding9.imageView.setLayoutParams(layoutParams2);
      }
    }
  }
}
