package audio;

import android.media.AudioDeviceInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceFilter {
    public static final DeviceFilter instance = new DeviceFilter();

    // 11 = AudioDeviceInfo.TYPE_USB_DEVICE, 22 = TYPE_USB_HEADSET (API 26+)
    public final boolean isUsbAudioDevice(AudioDeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // TYPE_USB_HEADSET is only defined from API 26, so older releases match on the USB device
        // type alone.
        if (Build.VERSION.SDK_INT >= 26) {
            return device.getType() == 11 || device.getType() == 22;
        }
        return device.getType() == 11;
    }
}
