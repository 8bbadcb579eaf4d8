/*
 * Listens for USB attach and detach broadcasts, logs each one and hands the device to subclass
 * hooks. Subclasses must implement onDeviceAttached and may override onDeviceDetached, which does
 * nothing by default. The companion's createFilter builds the matching IntentFilter to register
 * the receiver with.
 */
package usb.otg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 广播接收器
 */
public abstract class UsbDeviceReceiver extends BroadcastReceiver {
    public static final UsbReceiverCompanion companion = new UsbReceiverCompanion((DefaultConstructorMarker)null);

    public abstract void onDeviceAttached(@NotNull UsbDevice device);

    /**
     * The default is a no-op, so subclasses interested only in attach events need not override it.
     */
    public void onDeviceDetached(@NotNull UsbDevice usbDevice) {
        Intrinsics.checkNotNullParameter(usbDevice, "usbDevice");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the broadcast to the analytics tracking hook before any handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Logger.LogWriter writer = Logger.writer;
        String receiveMessage = "onReceive:" + (intent != null ? intent.getAction() : null);
        writer.log(receiveMessage);
        // The device comes from the "device" extra; a null intent or a missing extra leaves it
        // null, and then only the log line is written.
        UsbDevice device = intent != null ? (UsbDevice)intent.getParcelableExtra("device") : null;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Dispatches on the action string's hash, and equals then confirms the exact action,
            // since different strings can share a hash; any other action is ignored.
            switch(action.hashCode()) {
                case -2114103349:
                    if (action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
                        String attachedMessage = "ACTION_USB_DEVICE_ATTACHED:" + (device != null ? device.getDeviceName() : null);
                        writer.log(attachedMessage);
                        if (device != null) {
                            onDeviceAttached(device);
                        }
                    }
                    break;
                case -1608292967:
                    if (action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
                        String detachedMessage = "ACTION_USB_DEVICE_DETACHED:" + (device != null ? device.getDeviceName() : null);
                        writer.log(detachedMessage);
                        if (device != null) {
                            this.onDeviceDetached(device);
                        }
                    }
            }
        }

    }

    public static final class UsbReceiverCompanion {
        public UsbReceiverCompanion() {
        }

        /**
         * Registering with this filter delivers exactly the two actions that onReceive handles.
         */
        public final IntentFilter createFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
            return filter;
        }

        public UsbReceiverCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
