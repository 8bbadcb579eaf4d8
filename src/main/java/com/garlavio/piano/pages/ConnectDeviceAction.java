/*
 * Zero-argument callback that opens the device scan screen for one device type on behalf of
 * ScanUpgradeTipsActivity. That activity hands it to its fragment's ensureBluetoothAccess. The
 * scan screen is launched through the activity's enableBluetoothLauncher, so its result comes back
 * to that activity.
 */
package com.garlavio.piano.pages;

import com.garlavio.smartguitar.scan.DeviceScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectDeviceAction extends Lambda implements Function0 {
    public final ScanUpgradeTipsActivity activity;
    public final String deviceType;

    public ConnectDeviceAction(ScanUpgradeTipsActivity scanUpgradeTipsActivity, String str) {
        super(0);
        this.activity = scanUpgradeTipsActivity;
        this.deviceType = str;
    }

    public final void connectDevice() {
        // deviceType is passed exactly as it was read from the intent and may be null.
        DeviceScanActivity.newBuilder(this.activity).setEntranceName("connection_connect").setDeviceType(this.deviceType).launch(ScanUpgradeTipsActivity.access$getEnableBluetoothLauncher(this.activity));
    }

    @Override
    public Object invoke() {
        connectDevice();
        return Unit.INSTANCE;
    }
}
