/*
 * Tells whether an AudioDeviceInfo is a USB audio device by its type, through one shared instance.
 */
package audio;

import android.media.AudioDeviceInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceFilter {
    public static final DeviceFilter instance = new DeviceFilter();

    public final boolean isUsbAudioDevice(AudioDeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // The USB headset type exists only from API 26 (Android O), so older releases match only
        // the USB device type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET;
        }
        return device.getType() == AudioDeviceInfo.TYPE_USB_DEVICE;
    }
}
