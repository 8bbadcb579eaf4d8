/*
 * Function0 callback that, when invoked, first shows the scan fragment of the held activity and
 * then resets its scan state, returning Unit to the Kotlin caller.
 */
package com.garlavio.smartguitar.scan;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeviceScanActivity$d extends Lambda implements kotlin.jvm.functions.Function0 {
    public final DeviceScanActivity activity;

    public DeviceScanActivity$d(DeviceScanActivity deviceScanActivity) {
        super(0);
        this.activity = deviceScanActivity;
    }

    public final void run() {
        DeviceScanActivity.showScanFragmentOf(this.activity);
        DeviceScanActivity.resetScanState(this.activity);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
