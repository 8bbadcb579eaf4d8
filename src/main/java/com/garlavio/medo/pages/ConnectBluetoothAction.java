/*
 * Function0 run for the main fragment's Bluetooth connect action. It sets the view model's connect
 * state to 2 and then logs a "ConnectMedo" analytics event describing the connection.
 */
package com.garlavio.medo.pages;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import app.config.SmartDeviceState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectBluetoothAction extends Lambda implements Function0 {

    public final MedoMainFragment fragment;

    public ConnectBluetoothAction(MedoMainFragment medoMainFragment) {
        super(0);
        this.fragment = medoMainFragment;
    }

    public final void connectBluetooth() {
        this.fragment.getViewModel().getConnectState().setValue(2);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        // The bundle records a bluetooth connection started from the connect icon, the device type
        // currently held by SmartDeviceState, and is_first_time as false.
        bundle.putString("connect_type", "bluetooth");
        bundle.putString("product_type", SmartDeviceState.INSTANCE.getDeviceType());
        bundle.putString("entrance_name", "icon_connect");
        bundle.putBoolean("is_first_time", false);
        AnalyticsTracker.logEvent$default(analyticsTracker, "ConnectMedo", bundle, false, 4, null);
    }

    @Override
    public Object invoke() {
        connectBluetooth();
        return Unit.INSTANCE;
    }
}
