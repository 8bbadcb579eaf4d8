/*
 * Retry action for error views, serving either ReceiveRewardActivity or SongsHistoryFragment. Each
 * constructor sets one target and leaves the other null.
 */
package com.garlavio.songs.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function0 {
    public final ReceiveRewardActivity activity;
    public final SongsHistoryFragment fragment;

    public RetryLoadAction(ReceiveRewardActivity activity) {
        super(0);
        this.activity = activity;
        this.fragment = null;
    }

    public RetryLoadAction(SongsHistoryFragment fragment) {
        super(0);
        this.activity = null;
        this.fragment = fragment;
    }

    public final void retry() {
        ReceiveRewardActivity.callLoadRewardResult(activity);
    }

    public final void onRetry() {
        SongsHistoryFragment.access$loadData(this.fragment, false);
    }

    @Override
    public Object invoke() {
        // The fragment field decides the target. When it is non-null, the fragment's data is
        // reloaded with false; otherwise the activity's reward load runs again.
        if (this.fragment != null) {
            onRetry();
        } else {
            retry();
        }
        return Unit.INSTANCE;
    }
}
