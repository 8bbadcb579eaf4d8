/*
 * Adapts a two-argument function to the permission fragment's listener, so a caller starting from
 * an activity gets the device and the grant flag as the function's two arguments.
 */
package usb.otg;

import android.hardware.usb.UsbDevice;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 实现 PermissionListener
 */

public final class ActivityPermissionListener implements UsbPermissionHelper.PermissionFragment.PermissionListener {
    public final Function2 callback;

    public ActivityPermissionListener( Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(@NotNull UsbDevice device, boolean granted) {
        // A null device is rejected here before the callback runs.
        Intrinsics.checkNotNullParameter(device, "device");
        this.callback.invoke(device, granted);
    }
}
