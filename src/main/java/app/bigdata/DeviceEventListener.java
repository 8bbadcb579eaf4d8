/*
 * Declares the two device events, server started and device named, that DeviceEventHub fans out.
 * DefaultImpls holds bodies that only check their parameters for null, so implementers can leave
 * either event empty.
 */
package app.bigdata;

import app.device.DeviceServerCallback;
import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设备事件监听器
 */
public interface DeviceEventListener {
    void onDeviceNamed(QuarolioDevice device, String name);

    void onServerStarted(DeviceMessageSender server, DeviceServerCallback config);

    public abstract class DefaultImpls {
        public static void onDeviceNamed(DeviceEventListener deviceEventListener, QuarolioDevice device, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
        }

        public static void onServerStarted(DeviceEventListener deviceEventListener, DeviceMessageSender server, DeviceServerCallback config) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(config, "config");
        }
    }
}
