// Stand-in for usb-serial-for-android (com.hoho.android.usbserial, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

/** Finds the driver for a USB device from a probe table. */
public class UsbSerialProber {
    private final ProbeTable probeTable;

    public UsbSerialProber(ProbeTable probeTable) {
        this.probeTable = probeTable;
    }

    /** Knows the FTDI chips (vendor 0x0403) and any device with a CDC data interface. */
    public static UsbSerialProber getDefaultProber() {
        ProbeTable table = new ProbeTable();
        for (int product : new int[]{0x6001, 0x6010, 0x6011, 0x6014, 0x6015}) {
            table.addProduct(0x0403, product, FtdiSerialDriver.class);
        }
        return new UsbSerialProber(table);
    }

    /** The driver for [device], or null when none serves it. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        Class<? extends UsbSerialDriver> driverClass = probeTable.findDriver(device.getVendorId(), device.getProductId());
        if (driverClass == FtdiSerialDriver.class) {
            return new FtdiSerialDriver(device);
        }
        if (driverClass == null && hasCdcData(device)) {
            return new FtdiSerialDriver(device);
        }
        return null;
    }

    private static boolean hasCdcData(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return true;
            }
        }
        return false;
    }
}
