/*
 * Wraps a two-argument function as the permission fragment's listener when the request starts from
 * a fragment; onResult passes the device and grant flag straight through.
 */
package usb.otg;

import android.hardware.usb.UsbDevice;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 权限申请回调
 */

public final class FragmentPermissionListener implements UsbPermissionHelper.PermissionFragment.PermissionListener {
    public final Function2 callback;

    public FragmentPermissionListener(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(UsbDevice device, boolean granted) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.callback.invoke(device, granted);
    }
}
