package com.garlavio.medo.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.ApiError;

/**
 * Error handler for the followers request that drops API errors, because failures also reach the
 * result callback.
 */
public final class IgnoreFollowerResultHandler extends Lambda<Unit> implements Function1<ApiError, Unit> {
    public static final IgnoreFollowerResultHandler INSTANCE = new IgnoreFollowerResultHandler();

    public IgnoreFollowerResultHandler() {
        super(1);
    }

    public final void onError(ApiError it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(ApiError p0) {
        ApiError error = p0;
        onError(error);
        return Unit.INSTANCE;
    }
}
