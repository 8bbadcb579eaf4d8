package com.garlavio.lordazo.pages;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that waits one second before checking whether a device connection is still pending.
 */
public final class DelayedRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final LordazoListActivity activity;

    public DelayedRefreshAction(LordazoListActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Reconnects only while the activity still reports it is waiting, so a connection made during
     * the delay triggers nothing.
     */
    public static final void checkPendingState(LordazoListActivity from) {
        if (LordazoListActivity.isWaitingForConnect(from)) {
            LordazoListActivity.reconnectDevice(from);
        }
    }

    // Re-checks the pending state one second later on the main thread.
    public final void scheduleDelayedCheck() {
        // Posting to the main looper keeps the check on the UI thread even when this runs on
        // another thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkPendingState(activity), 1000L);
    }

    @Override
    public Unit invoke() {
        scheduleDelayedCheck();
        return Unit.INSTANCE;
    }
}
