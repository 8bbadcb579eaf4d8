package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FragmentMidiUsbConnectGuideItem2Binding;

import app.config.DeviceUtils;

import app.drum.DedModelResources;

import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;

import device.DeviceModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the second USB connection guide page from the usb_type, device_type and device_child_type
 * arguments. The layout is inflated into FragmentMidiUsbConnectGuideItem2Binding, which
 * onViewCreated then fills with a device label, a phone label, two connector icons and a device
 * image. The device name is picked from string resources or from the DeviceModel and
 * DedModelResources lookups by child type. The connector and image choices work on the device type
 * string, and the phone side works on usbType. When DeviceUtils.shouldAdjustMargins() is true, 150
 * dp margins are applied to the to and image views.
 */
public final class UsbDeviceInfoFragment extends HiltDeviceFragmentBase {
  /**
   * Holds the last value read from usb_type. It is 0 until onViewCreated runs and stays 0 when the
   * argument is absent.
   */
  public int usbType = 0;

  /**
   * Set in onCreateView. Every use below throws UninitializedPropertyAccessException if it is
   * still null.
   */
  public FragmentMidiUsbConnectGuideItem2Binding binding;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The root is not attached to container here. onCreateView returns it, and the fragment
    // framework attaches it.
    FragmentMidiUsbConnectGuideItem2Binding inflate = FragmentMidiUsbConnectGuideItem2Binding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    binding = inflate;
    return inflate.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();

    // With no arguments bundle, or no usb_type key, this is 0, which maps to Type-C.
    this.usbType = arguments != null ? arguments.getInt("usb_type") : 0;

    Bundle arguments2 = getArguments();

    String deviceType = arguments2 != null ? arguments2.getString("device_type") : null;
    Bundle arguments3 = getArguments();

    String deviceChildType = arguments3 != null ? arguments3.getString("device_child_type") : null;

    FragmentMidiUsbConnectGuideItem2Binding binding = this.binding;
    FragmentMidiUsbConnectGuideItem2Binding fragmentMidiUsbConnectGuideItem2Binding = null;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding = null;
    }
    TextView textView = binding.deviceUsbName;
    Object[] objArr = new Object[2];
    // A null device type takes the back_beat label at once. string2 is therefore null only for a
    // non-null type, so the switch never receives null.
    String string2 = deviceType == null ? requireContext().getString(R.string.back_beat) : null;
    if (string2 == null) {
      // Name by type: FREE_GUITAR gives free_g1, SMART_DRUM_2 gives DeviceModel's name for the
      // child type, WIRE_DRUM_2 gives beat_go, WIRE_DRUM gives the resource DedModelResources
      // returns for the child type, SYNTHESIZER gives medo, FLOWKEY gives starfold_s1, and
      // anything else gives back_beat.
      switch (deviceType) {
        case "FREE_GUITAR": {
          string2 = requireContext().getString(R.string.free_g1);
          break;
        }
        case "SMART_DRUM_2": {
          string2 = DeviceModel.INSTANCE.getDisplayName(deviceChildType);
          break;
        }
        case "WIRE_DRUM_2": {
          string2 = requireContext().getString(R.string.beat_go);
          break;
        }
        case "WIRE_DRUM": {
          string2 = requireContext().getString(DedModelResources.INSTANCE.getNameRes(deviceChildType));
          break;
        }
        case "SYNTHESIZER": {
          string2 = requireContext().getString(R.string.medo);
          break;
        }
        case "FLOWKEY": {
          string2 = requireContext().getString(R.string.starfold_s1);
          break;
        }
        default:
          string2 = requireContext().getString(R.string.back_beat);
      }
    }
    objArr[0] = string2;
    // Type-B only for WIRE_DRUM_2, FLOWKEY and WIRE_DRUM; every other type, and null, shows
    // Type-C.
    objArr[1] = getString(deviceType != null ? (deviceType.equals("WIRE_DRUM_2") || deviceType.equals("FLOWKEY") || deviceType.equals("WIRE_DRUM")) ? R.string.type_b : R.string.type_c : R.string.type_c);
    // Example: FLOWKEY gives "starfold_s1 (type_b)" using the resolved strings.
    String format = String.format("%s (%s)", Arrays.copyOf(objArr, objArr.length));
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    textView.setText(format);
    FragmentMidiUsbConnectGuideItem2Binding binding2 = this.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding2 = null;
    }
    TextView textView2 = binding2.phoneUsbName;
    Object[] objArr2 = new Object[2];
    String string3 = this.requireContext().getString(R.string.phone);
    // Captured once; this.usbType is not changed before the icon below, so both read the same
    // value.
    int usb = this.usbType;
    objArr2[0] = string3;
    // Mapping: 1 gives micro_usb, 2 gives usb_lightning, and anything else gives type_c. For
    // example, usbType 2 gives "phone (usb_lightning)".
    String str = getString(usb != 1 ?
            (usb != 2 ? R.string.type_c : R.string.usb_lightning) : R.string.micro_usb);
    objArr2[1] = str;
    String format2 = String.format("%s (%s)", Arrays.copyOf(objArr2, objArr2.length));

    Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
    textView2.setText(format2);
    FragmentMidiUsbConnectGuideItem2Binding binding3 = this.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding3 = null;
    }
    // The phone connector icon follows the label: 1 gives ic_micro_usb, 2 gives ic_lightning, and
    // any other value gives ic_type_c.
    binding3.phoneUsbImage.setImageResource(this.usbType != 1 ? (usb != 2 ? R.drawable.ic_type_c : R.drawable.ic_lightning) : R.drawable.ic_micro_usb);
    FragmentMidiUsbConnectGuideItem2Binding binding4 = this.binding;
    if (binding4 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding4 = null;
    }
    // Uses the same three Type-B types as the device label, so a FLOWKEY device shows ic_type_b
    // and a null type shows ic_type_c.
    binding4.deviceUsbImage.setImageResource((deviceType != null && (deviceType.equals("WIRE_DRUM_2") || deviceType.equals("FLOWKEY") || deviceType.equals("WIRE_DRUM"))) ? R.drawable.ic_type_b : R.drawable.ic_type_c);
    FragmentMidiUsbConnectGuideItem2Binding binding5 = this.binding;
    if (binding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      binding5 = null;
    }
    // Main image by device type. SYNTHESIZER gives ic_medo and FLOWKEY gives ic_starfold_usb.
    // SMART_DRUM_2 and WIRE_DRUM take their icon for the child type from DeviceModel and
    // DedModelResources. FREE_GUITAR gives ic_free_g1. Anything else, null included, gives
    // ic_usb_drum.
    binding5.image.setImageResource(deviceType != null ? (
            deviceType.contentEquals("SYNTHESIZER")
                    ? R.drawable.ic_medo
                    : deviceType.contentEquals("FLOWKEY")
                    ? R.drawable.ic_starfold_usb
                    : deviceType.contentEquals("SMART_DRUM_2")
                    ? DeviceModel.INSTANCE.getIconResId(deviceChildType)
                    : deviceType.contentEquals("FREE_GUITAR")
                    ? R.drawable.ic_free_g1
                    : deviceType.contentEquals("WIRE_DRUM")
                    ? DedModelResources.INSTANCE.getIconRes(deviceChildType)
                    : R.drawable.ic_usb_drum
    ) : R.drawable.ic_usb_drum);
    // Only when DeviceUtils.shouldAdjustMargins() returns true. The to view then gets a bottom
    // margin and image a top margin, each of dpToPx(150).
    if (DeviceUtils.shouldAdjustMargins()) {
      FragmentMidiUsbConnectGuideItem2Binding binding6 = this.binding;
      if (binding6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding6 = null;
      }
      ViewGroup.LayoutParams layoutParams = binding6.to.getLayoutParams();
      // The margin is changed only when the params are MarginLayoutParams; other param types are
      // left as they are.
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = DimensionUtilsKt.dpToPx(150);
        FragmentMidiUsbConnectGuideItem2Binding binding7 = this.binding;
        if (binding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          binding7 = null;
        }
        // The params are set again so the view picks up the changed margin on its next layout.
        binding7.to.setLayoutParams(layoutParams);
      }

      FragmentMidiUsbConnectGuideItem2Binding binding8 = this.binding;
      if (binding8 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        fragmentMidiUsbConnectGuideItem2Binding = binding8;
      }

      ViewGroup.LayoutParams layoutParams2 = fragmentMidiUsbConnectGuideItem2Binding.image.getLayoutParams();
      if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = DimensionUtilsKt.dpToPx(150);
        FragmentMidiUsbConnectGuideItem2Binding binding9 = this.binding;
        if (binding9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          binding9 = null;
        }
        // Sets image's updated top margin back on the view, as was done for to.
        binding9.image.setLayoutParams(layoutParams2);
      }
    }
  }
}
