/*
 * Supplies one shared error callback, passed by FollowListFragment when loading followings, that
 * checks the ErrorCode is non-null and otherwise ignores it.
 */
package com.garlavio.medo.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import common.ErrorCode;

public final class IgnoreFollowingResultHandler extends Lambda<Unit> implements Function1<ErrorCode, Unit> {
    public static final IgnoreFollowingResultHandler INSTANCE = new IgnoreFollowingResultHandler();

    public IgnoreFollowingResultHandler() {
        super(1);
    }

    /**
     * Throws on a null code and has no other effect.
     */
    public final void onError(ErrorCode it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(ErrorCode error) {
        onError(error);
        return Unit.INSTANCE;
    }
}
