/*
 * Runs when a device is clicked on the scan screen. It records the clicked device on the activity
 * and switches the UI to the connecting and scanning state. It then creates a server for that
 * device from the registry and stores it as the activity's device handle. The server is handed to
 * DeviceManager at once, inside run. Binding the device to the server is posted to the activity's
 * handler with a 300 ms delay, so attachServer is called before the bind is even scheduled to run.
 */
package com.garlavio.smartguitar.scan;

import app.transport.DeviceMessageSender;

import android.os.Handler;

import com.garlavio.device.data.QuarolioDevice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.device2.DeviceServerRegistry;

import kotlin.Unit;

import app.transfer.DeviceManager;

public final class DeviceScanActivity$e$a extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The clicked device; this same object is stored on the activity, used to create the server,
     * attached and later bound.
     */
    public final QuarolioDevice $this_handleDeviceClick;
    public final DeviceScanActivity activity;

    /**
     * Static target of the posted Runnable; it receives the server and device captured as final
     * locals, so the delayed call uses the values from this run.
     */
    public static final void invoke$lambda$1(DeviceMessageSender $this_apply, QuarolioDevice $device) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($device, "$device");
        $this_apply.bindDevice($device);
    }

    public DeviceScanActivity$e$a(DeviceScanActivity deviceScanActivity, QuarolioDevice quarolioDevice) {
        super(0);
        this.activity = deviceScanActivity;
        this.$this_handleDeviceClick = quarolioDevice;
    }

    public final void run() {
        final DeviceMessageSender bleServer;
        DeviceScanActivity.setCurrentDevice(this.activity, this.$this_handleDeviceClick);
        DeviceScanActivity.showConnectingState(this.activity);
        DeviceScanActivity.setScanning(this.activity, true);
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        final QuarolioDevice quarolioDevice = this.$this_handleDeviceClick;
        bleServer = DeviceServerRegistry.INSTANCE.createServer(this.activity, quarolioDevice);
        DeviceScanActivity deviceScanActivity = this.activity;
        DeviceScanActivity.setDeviceHandle(deviceScanActivity, bleServer);
        Handler weakHandler = deviceScanActivity.getWeakHandler();
        // With no handler, the delayed bind is skipped entirely, so this method attaches the
        // device's server but never binds the device.
        if (weakHandler != null) {
            // Bind the device shortly after the server has been registered.
            weakHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DeviceScanActivity$e$a.invoke$lambda$1(bleServer, quarolioDevice);
                }
            }, 300L);
        }
        deviceManager.attachServer(quarolioDevice, bleServer);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
