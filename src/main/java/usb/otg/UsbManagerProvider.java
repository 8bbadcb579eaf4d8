package usb.otg;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.garlavio.DonnerApplication;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.util.HashMap;
import java.util.Map;

/**
 * The system USB manager, the attached devices and whether a serial driver serves one of them.
 */
public final class UsbManagerProvider {
    public static final UsbManagerProvider instance = new UsbManagerProvider();
    public static final UsbManagerProvider INSTANCE = instance;

    private UsbManagerProvider() {
    }

    public UsbManager getManager(Context context) {
        return (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Default-argument bridge: bit 1 of the mask stands for an omitted context, which becomes the
     * application.
     */
    public static UsbManager getManagerDefault(UsbManagerProvider provider, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = DonnerApplication.Companion.getInstance();
        }
        return provider.getManager(context);
    }

    /** Attached devices by name (empty when the system has no USB manager). */
    public Map<String, UsbDevice> getDevices() {
        UsbManager manager = getManagerDefault(this, null, 1, null);
        if (manager == null) {
            return new HashMap<>();
        }
        return manager.getDeviceList();
    }

    /** True when the default or the app's own prober has a serial driver for the device. */
    public boolean isSupportedDevice(UsbDevice device) {
        if (device == null) {
            return false;
        }
        return UsbSerialProber.getDefaultProber().probeDevice(device) != null
                || UsbProberFactory.createProber().probeDevice(device) != null;
    }
}
