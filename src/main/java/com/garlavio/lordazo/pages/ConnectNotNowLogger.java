package com.garlavio.lordazo.pages;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that records that the user declined to connect a guitar from the
 * lordazo editor; the shared INSTANCE holds no state.
 */
public final class ConnectNotNowLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final ConnectNotNowLogger INSTANCE = new ConnectNotNowLogger();

    public ConnectNotNowLogger() {
        super(0);
    }

    public final void logConnectNotNow() {
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", "lordazo_editor_connect");
        // The event name and the entrance_name value are matched by analytics reports, so changing
        // either splits the data.
        tracker.logEvent("ConnectGuitarNotnow", bundle, true);
    }

    @Override
    public Unit invoke() {
        logConnectNotNow();
        return Unit.INSTANCE;
    }
}
