/*
 * Callback for device connection results and current-device changes. Only the connection result
 * must be implemented; the change callback defaults to a null check.
 */
package app.transfer;

import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设备监听器
 */
public interface DeviceListener {
    void onQuarolioDeviceConnectStateResult(QuarolioDevice itemDevice, boolean connect);

    default void onCurrentDeviceChanged(QuarolioDevice currentDevice) {
        DefaultImpls.onCurrentDeviceChanged(this, currentDevice);
    }

    abstract class DefaultImpls {
        public static void onCurrentDeviceChanged(DeviceListener listener, QuarolioDevice device) {
            // Throws on a null device and otherwise does nothing.
            Intrinsics.checkNotNullParameter(device, "device");
        }
    }
}
