package com.garlavio.songs.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry from the network error view reloads with the loading view shown, since the list is empty
 * at that point.
 */
public final class RetryLoadAction extends Lambda implements Function0 {
    public final SongsHistoryFragment fragment;

    public RetryLoadAction(SongsHistoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void onRetry() {
        SongsHistoryFragment.access$loadData(this.fragment, false);
    }

    @Override
    public Object invoke() {
        onRetry();
        return Unit.INSTANCE;
    }
}
