/*
 * Wraps the lesson screen's Bluetooth connect action as a no-argument Kotlin function. Invoking it
 * logs a BluetoothConnect analytics event with entrance lesson_connect, then opens the device scan
 * screen for the smart guitar with auto-connect turned on.
 */
package com.garlavio.base.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import com.garlavio.smartguitar.scan.DeviceScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BluetoothScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentActivity activity;

    public BluetoothScanAction(FragmentActivity activity) {
        // The argument is the function's arity, which is zero here.
        super(0);
        this.activity = activity;
    }

    public final void openDeviceScan() {
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "lesson_connect");
        AnalyticsTracker.logEvent$default(AnalyticsTracker.INSTANCE, "BluetoothConnect", bundle, false, 4, null);
        // The activity given at construction launches the scan screen, so it must still be usable
        // when invoke runs.
        DeviceScanActivity.Companion.newBuilder(activity)
                .entrance("lesson_connect")
                .autoConnect(true)
                .deviceType("SMART_GUITAR")
                .start();
    }

    @Override
    public Unit invoke() {
        openDeviceScan();
        return Unit.INSTANCE;
    }
}
