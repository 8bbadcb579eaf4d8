// Stand-in for usb-serial-for-android (com.hoho.android.usbserial, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** A driver bound to one USB device, with its ports. */
public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
