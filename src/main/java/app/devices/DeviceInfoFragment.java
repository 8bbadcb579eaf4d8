/*
 * Fills a landscape USB guide item for one device, driven entirely by its arguments. usb_type
 * picks the phone's connector. device_type, together with device_child_type for some models, picks
 * the device's name, connector label, connector picture and product picture. onCreateView inflates
 * the binding, and onViewCreated reads the arguments once and then writes two labels and three
 * images. When device_type is null or unmatched, each lookup falls back to a default: the type_c
 * string and ic_type_c picture for connectors, and ic_usb_drum for the product.
 */
package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ble.DeviceLabelMapper;
import app.binding.MidiUsbGuideItemLandscapeBinding;
import app.drum.DedModelResources;

import com.garlavio.doriff.R;

import device.DeviceModel;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DeviceInfoFragment extends HiltPageFragmentBase {
    /**
     * Set in onCreateView. Each use in onViewCreated goes through the uninitialized-property
     * check.
     */
    public MidiUsbGuideItemLandscapeBinding binding;
    /**
     * Phone connector code from usb_type. 1 selects the micro_usb string and ic_micro_usb image, 2
     * selects usb_lightning and ic_lightning, and any other value selects the type_c ones.
     */
    public int deviceUsbType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MidiUsbGuideItemLandscapeBinding inflate = MidiUsbGuideItemLandscapeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int resId;
        int usbImage;
        int itemImage;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments bundle the code is 0, which falls to the type_c defaults below.
        this.deviceUsbType = arguments != null ? arguments.getInt("usb_type") : 0;
        Bundle arguments2 = getArguments();
        String deviceType = arguments2 != null ? arguments2.getString("device_type") : null;
        Bundle arguments3 = getArguments();
        // Consulted only for SMART_DRUM_2 and WIRE_DRUM, to pick a model-specific product picture.
        String deviceMeta = arguments3 != null ? arguments3.getString("device_child_type") : null;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            arguments4.getInt("quarolio_device_usb_type", 3);
        }
        MidiUsbGuideItemLandscapeBinding midiUsbGuideItemLandscapeBinding = this.binding;
        if (midiUsbGuideItemLandscapeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            midiUsbGuideItemLandscapeBinding = null;
        }
        TextView textView = midiUsbGuideItemLandscapeBinding.deviceUsbName;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Computed before the null check, so getDisplayName is also called when device_type is
        // null. The switch below only picks the connector suffix.
        String displayName = DeviceLabelMapper.INSTANCE.getDisplayName(deviceType);
        if (deviceType != null) {
            // hashCode narrows the candidates and equals confirms them, so a different string that
            // shares a hash still gets type_c. WIRE_DRUM_2, HUSH and WIRE_DRUM get type_b; every
            // other value gets type_c.
            switch (deviceType.hashCode()) {
                case -630487341:
                    if (!deviceType.equals("WIRE_DRUM_2")) {
                        resId = R.string.type_c;
                        break;
                    }
                    resId = R.string.type_b;
                    break;
                case 2229282:
                    if (!deviceType.equals("HUSH")) {
                        resId = R.string.type_c;
                        break;
                    }
                    resId = R.string.type_b;
                    break;
                case 1867498272:
                    if (!deviceType.equals("WIRE_DRUM")) {
                        resId = R.string.type_c;
                        break;
                    }
                    resId = R.string.type_b;
                    break;
                default:
                    resId = R.string.type_c;
                    break;
            }
        } else {
            resId = R.string.type_c;
        }
        // Produces the pattern "name (connector)". For example, a HUSH device yields its mapped
        // display name followed by the type_b string in parentheses.
        String format = String.format("%s (%s)", Arrays.copyOf(new Object[]{displayName, getString(resId)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        MidiUsbGuideItemLandscapeBinding midiUsbGuideItemLandscapeBinding2 = this.binding;
        if (midiUsbGuideItemLandscapeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            midiUsbGuideItemLandscapeBinding2 = null;
        }
        TextView textView2 = midiUsbGuideItemLandscapeBinding2.phoneUsbName;
        String string = requireContext().getString(R.string.phone);
        int i = this.deviceUsbType;
        // usbImage holds a string resource here and is reused for a drawable further down.
        if (i != 1) {
            usbImage = i != 2 ? R.string.type_c : R.string.usb_lightning;
        } else {
            usbImage = R.string.micro_usb;
        }
        String format2 = String.format("%s (%s)", Arrays.copyOf(new Object[]{string, getString(usbImage)}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        textView2.setText(format2);
        MidiUsbGuideItemLandscapeBinding midiUsbGuideItemLandscapeBinding3 = this.binding;
        if (midiUsbGuideItemLandscapeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            midiUsbGuideItemLandscapeBinding3 = null;
        }
        AppCompatImageView appCompatImageView = midiUsbGuideItemLandscapeBinding3.phoneUsbImage;
        int i2 = this.deviceUsbType;
        // Same mapping as the phone label: 1 gives ic_micro_usb, 2 gives ic_lightning, and
        // anything else gives ic_type_c.
        appCompatImageView.setImageResource(i2 != 1 ? i2 != 2 ? R.drawable.ic_type_c : R.drawable.ic_lightning : R.drawable.ic_micro_usb);
        MidiUsbGuideItemLandscapeBinding midiUsbGuideItemLandscapeBinding4 = this.binding;
        if (midiUsbGuideItemLandscapeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            midiUsbGuideItemLandscapeBinding4 = null;
        }
        AppCompatImageView appCompatImageView2 = midiUsbGuideItemLandscapeBinding4.deviceUsbImage;
        // WIRE_DRUM_2, FLOWKEY, HUSH and WIRE_DRUM get the ic_type_b picture, and everything else
        // gets ic_type_c. This set adds FLOWKEY compared with the label switch, so a FLOWKEY
        // device shows ic_type_b beside a type_c label.
        if (deviceType != null) {
            switch (deviceType.hashCode()) {
                case -778172056:
                    // Both outcomes of this comparison give the ic_type_c picture.
                    deviceType.equals("SYNTHESIZER");
                    usbImage = R.drawable.ic_type_c;
                    break;
                case -630487341:
                    if (!deviceType.equals("WIRE_DRUM_2")) {
                        usbImage = R.drawable.ic_type_c;
                        break;
                    }
                    usbImage = R.drawable.ic_type_b;
                    break;
                case -47812015:
                    if (!deviceType.equals("FLOWKEY")) {
                        usbImage = R.drawable.ic_type_c;
                        break;
                    }
                    usbImage = R.drawable.ic_type_b;
                    break;
                case 2229282:
                    if (!deviceType.equals("HUSH")) {
                        usbImage = R.drawable.ic_type_c;
                        break;
                    }
                    usbImage = R.drawable.ic_type_b;
                    break;
                case 1867498272:
                    if (!deviceType.equals("WIRE_DRUM")) {
                        usbImage = R.drawable.ic_type_c;
                        break;
                    }
                    usbImage = R.drawable.ic_type_b;
                    break;
                default:
                    usbImage = R.drawable.ic_type_c;
                    break;
            }
        } else {
            usbImage = R.drawable.ic_type_c;
        }
        appCompatImageView2.setImageResource(usbImage);
        MidiUsbGuideItemLandscapeBinding midiUsbGuideItemLandscapeBinding5 = this.binding;
        if (midiUsbGuideItemLandscapeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            midiUsbGuideItemLandscapeBinding5 = null;
        }
        AppCompatImageView appCompatImageView3 = midiUsbGuideItemLandscapeBinding5.image;
        // Null is handled first because a switch on a null String throws NullPointerException.
        if (deviceType != null) {
            // LOOPER, HUSH, FREE_GUITAR and PLUGONE share ic_free_g1, SYNTHESIZER gets ic_medo and
            // FLOWKEY gets ic_usb_piano. SMART_DRUM_2 and WIRE_DRUM defer to model lookups keyed
            // by device_child_type, and unmatched types fall to ic_usb_drum.
            switch (deviceType) {
                case "LOOPER":
                    itemImage = R.drawable.ic_free_g1;
                    break;
                case "SYNTHESIZER":
                    itemImage = R.drawable.ic_medo;
                    break;
                case "SMART_DRUM_2":
                    // The lookup returns a drawable id for the child model, which is set directly
                    // as the image resource.
                    itemImage = DeviceModel.INSTANCE.getIconResId(deviceMeta);
                    break;
                case "FLOWKEY":
                    itemImage = R.drawable.ic_usb_piano;
                    break;
                case "HUSH":
                    itemImage = R.drawable.ic_free_g1;
                    break;
                case "FREE_GUITAR":
                    itemImage = R.drawable.ic_free_g1;
                    break;
                case "PLUGONE":
                    itemImage = R.drawable.ic_free_g1;
                    break;
                case "WIRE_DRUM":
                    itemImage = DedModelResources.INSTANCE.getIconRes(deviceMeta);
                    break;
                default:
                    itemImage = R.drawable.ic_usb_drum;
                    break;
            }
        } else {
            // A missing device_type shows the same generic drum picture as an unknown one.
            itemImage = R.drawable.ic_usb_drum;
        }
        appCompatImageView3.setImageResource(itemImage);
    }
}
