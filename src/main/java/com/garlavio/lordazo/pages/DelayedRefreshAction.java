package com.garlavio.lordazo.pages;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that waits one second after a pattern was named on the guitar, then reads the guitar's
 * named patterns again.
 */
public final class DelayedRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final LordazoListActivity activity;

    public DelayedRefreshAction(LordazoListActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Asks the guitar for its named patterns again while it is still connected.
     */
    public static final void checkPendingState(LordazoListActivity from) {
        if (from.isConnected()) {
            LordazoListActivity.refreshAfterConnect(from);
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
