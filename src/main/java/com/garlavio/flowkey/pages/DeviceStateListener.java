/*
 * Receives device battery-state events for FKPresetsActivity, which FKServerActivity registers
 * through getStateListener. It checks that both arguments are non-null and otherwise keeps the
 * adapter's behaviour.
 */
package com.garlavio.flowkey.pages;

import app.device3.DeviceEventAdapter;
import app.settings.RunningState;
import app.transport.DeviceMessageSender;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateListener extends DeviceEventAdapter {
    @Override
    public void onBatteryState(DeviceMessageSender deviceMessageSender, RunningState runningState) {
        Intrinsics.checkNotNullParameter(deviceMessageSender, "server");
        Intrinsics.checkNotNullParameter(runningState, "state");
        super.onBatteryState(deviceMessageSender, runningState);
    }
}
