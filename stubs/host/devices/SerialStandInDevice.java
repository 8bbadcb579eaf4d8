// Device stand-in (test scope): an instrument that links over USB serial (the one-man-band guitar),
// plugged into the phone through Robolectric's USB shadows. A device is not rebuilt here: it only
// shows itself to the system's USB manager as the app's serial prober expects (hosts.md §3).
package devices;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;

/**
 * One USB serial instrument, made by {@link DeviceStandIns#install}. {@link #attach} plugs it in:
 * the USB manager lists it (with the app's access to it granted, as when the user let the app open
 * it whenever it is plugged in) and the system's attach broadcast goes out; {@link #disconnect}
 * unplugs it: it leaves the list and the detach broadcast goes out.
 *
 * It has one interface (CDC data) with a bulk in and a bulk out endpoint, under the vendor and
 * product ids that the app's own probe table drives as a serial chip (usb/otg/UsbProberFactory:
 * 0x1234:0x0001).
 */
public final class SerialStandInDevice {
    static final int VENDOR_ID = 0x1234;
    static final int PRODUCT_ID = 0x0001;

    public final String type;
    public final String name;
    public final String deviceName;
    public String serialNumber = "SN000000001";
    public String firmwareVersion = "1.2.3";

    private UsbDevice usbDevice;

    SerialStandInDevice(String type, String name, int index) {
        this.type = type;
        this.name = name;
        this.deviceName = String.format(java.util.Locale.ROOT, "/dev/bus/usb/001/%03d", index + 1);
    }

    public boolean isAttached() {
        return usbDevice != null;
    }

    /** The system's record of the plugged-in device, or null while unplugged. */
    public UsbDevice usbDevice() {
        return usbDevice;
    }

    /** Plugs the instrument in. */
    public void attach() {
        if (usbDevice != null) {
            return;
        }
        UsbInterface data = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{data});
        String serial = serialNumber;
        usbDevice = new UsbDevice.Builder(deviceName, VENDOR_ID, PRODUCT_ID, UsbConstants.USB_CLASS_PER_INTERFACE, 0, 0,
                "Stand-in", name, firmwareVersion, new UsbConfiguration[]{configuration}, serial,
                false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                });
        Application app = RuntimeEnvironment.getApplication();
        ShadowUsbManager usb = Shadow.extract(app.getSystemService(Context.USB_SERVICE));
        usb.addOrUpdateUsbDevice(usbDevice, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice));
    }

    /** Unplugs the instrument, as when it is switched off. */
    public void disconnect() {
        UsbDevice current = usbDevice;
        if (current == null) {
            return;
        }
        usbDevice = null;
        Application app = RuntimeEnvironment.getApplication();
        ShadowUsbManager usb = Shadow.extract(app.getSystemService(Context.USB_SERVICE));
        usb.removeUsbDevice(current);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, current));
    }

    @Override
    public String toString() {
        return "SerialStandInDevice(" + type + ", " + name + ", " + deviceName + ")";
    }
}
