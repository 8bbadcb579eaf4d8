package com.garlavio.medo.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.ApiError;

/**
 * Error handler for the following request that drops API errors, because failures also reach the
 * result callback.
 */
public final class IgnoreFollowingResultHandler extends Lambda<Unit> implements Function1<ApiError, Unit> {
    public static final IgnoreFollowingResultHandler INSTANCE = new IgnoreFollowingResultHandler();

    public IgnoreFollowingResultHandler() {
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
