/*
 * Forwards device-info events unchanged to DeviceEventForwarder after rejecting a null server or
 * info with a NullPointerException. HomeFragment registers it with the message queue.
 */
package home2;

import com.garlavio.device.data.QuarolioDeviceInfoV2;

import app.device.ble.DeviceEventForwarder;

import app.transport.DeviceMessageSender;

public final class ConnectionListener extends DeviceEventForwarder {
    @Override
    public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(server, "server");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        super.onDeviceInfoReceived(server, info);
    }
}
