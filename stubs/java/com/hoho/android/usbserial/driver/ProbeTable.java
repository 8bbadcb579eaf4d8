// Stand-in for usb-serial-for-android (com.hoho.android.usbserial, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package com.hoho.android.usbserial.driver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps USB vendor/product ids to the driver class that serves them. */
public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> products = new LinkedHashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        products.put(key(vendorId, productId), driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return products.get(key(vendorId, productId));
    }

    private static long key(int vendorId, int productId) {
        return ((long) vendorId << 32) | (productId & 0xFFFFFFFFL);
    }
}
