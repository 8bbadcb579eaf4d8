package com.garlavio.songs.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action for the load-error view; it reruns the reward load on the given activity.
 */
public final class RetryLoadAction extends Lambda implements Function0 {
    public final ReceiveRewardActivity activity;

    public RetryLoadAction(ReceiveRewardActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void retry() {
        ReceiveRewardActivity.callLoadRewardResult(activity);
    }

    @Override
    public Object invoke() {
        retry();
        return Unit.INSTANCE;
    }
}
