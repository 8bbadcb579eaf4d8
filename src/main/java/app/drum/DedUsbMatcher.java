/*
 * Identifies a DED model from a USB device's vendor and product IDs, returning null for a null or
 * unrecognized device.
 */
package app.drum;

import android.hardware.usb.UsbDevice;

import kotlin.jvm.internal.Intrinsics;

public final class DedUsbMatcher {
    public static final DedUsbMatcher INSTANCE = new DedUsbMatcher();

    public final String getModelName(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return null;
        }
        if (usbDevice.getVendorId() == 1241 && usbDevice.getProductId() == 28948) {
            return "DED-70";
        }
        if (usbDevice.getVendorId() == 9349 && usbDevice.getProductId() == 17193) {
            return "DED-500";
        }
        if (usbDevice.getVendorId() == 9349 && usbDevice.getProductId() == 17200) {
            // This ID pair covers two models: manufacturer "Kalezo" gives DED-80, and any other
            // name, including null, gives DED-100. The next pair splits on product name in the
            // same way.
            return Intrinsics.areEqual(usbDevice.getManufacturerName(), "Kalezo") ? "DED-80" : "DED-100";
        }
        if (usbDevice.getVendorId() == 9349 && usbDevice.getProductId() == 17447) {
            return Intrinsics.areEqual(usbDevice.getProductName(), "DED-200") ? "DED-200" : "DED-100";
        }
        return null;
    }
}
