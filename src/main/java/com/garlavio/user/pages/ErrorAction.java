/*
 * When invoked with no arguments, asks the captured activity whether it has a new user. If so, it
 * first launches NewUserConnectActivity with the device type currently held by SmartDeviceState.
 * It then finishes the activity in every case, so the launch must come before finish.
 */
package com.garlavio.user.pages;

import app.config.SmartDeviceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final SmartDeviceSelectActivity2 $activity;

    public ErrorAction(SmartDeviceSelectActivity2 smartDeviceSelectActivity2) {
        super(0);
        this.$activity = smartDeviceSelectActivity2;
    }

    @Override
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        if (SmartDeviceSelectActivity2.isNewUserOf(this.$activity)) {
            NewUserConnectActivity.Companion.newBuilder(this.$activity).setDeviceType(SmartDeviceState.INSTANCE.getDeviceType()).launch();
        }
        this.$activity.finish();
    }
}
