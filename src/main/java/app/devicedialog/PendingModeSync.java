/*
 * Remembers a mode read from the current BLE device's config and later writes it back.
 * capturePendingMode stores config.mode, or -1 when there is no config. applyPendingMode selects
 * the stored mode on the device, clears it, and then asks for the device's config again. Both act
 * only when the current device is ready and is a BleCentralConnection.
 */
package app.devicedialog;

import app.transport.DeviceMessageSender;

import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.RanUtils;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.DeviceManager;

public final class PendingModeSync {
    public static final PendingModeSync INSTANCE = new PendingModeSync();
    /**
     * -1 means nothing is pending; applyPendingMode ignores any negative value.
     */
    public static int pendingMode = -1;

    private PendingModeSync() {
    }

    public final void capturePendingMode() {
        DeviceMessageSender deviceMessageSender = DeviceManager.INSTANCE.getDevice(DeviceManager.INSTANCE.getCurrentDeviceId());
        if (deviceMessageSender != null && Intrinsics.areEqual(deviceMessageSender.getReadyLiveData().getValue(), true) && (deviceMessageSender instanceof BleCentralConnection)) {
            BleCentralConfigT config = ((BleCentralConnection) deviceMessageSender).getConfig();
            int  mode = (config != null ? config.mode : -1);
            pendingMode = mode;
        }
    }

    public final void applyPendingMode() {
        if (pendingMode >= 0) {
            DeviceMessageSender deviceMessageSender = DeviceManager.INSTANCE.getDevice(DeviceManager.INSTANCE.getCurrentDeviceId());
            if (deviceMessageSender != null && Intrinsics.areEqual(deviceMessageSender.getReadyLiveData().getValue(), true) && (deviceMessageSender instanceof BleCentralConnection)) {
                RanUtils.selectMode(deviceMessageSender.getConnectionId(), pendingMode);
                // The mode is cleared only once it has been sent; if the device isn't ready, it
                // stays pending for a later call.
                pendingMode = -1;
                RanUtils.getConfig(deviceMessageSender.getConnectionId());
            }
        }
    }
}
