/*
 * Receives the outcome of a favorite toggle started from the favorites list. On failure it shows
 * the result's user-facing message as a toast on the held activity, and on success it does
 * nothing.
 */
package com.garlavio.g1.songs.pages;

import com.garlavio.data.BaseResult;

import app.ext.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MyFavoriteToggleCallback extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    public final G1MyFavoriteSongsActivity $activity;

    public MyFavoriteToggleCallback(G1MyFavoriteSongsActivity g1MyFavoriteSongsActivity) {
        super(1);
        this.$activity = g1MyFavoriteSongsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BaseResult baseResult) {
        handle(baseResult);
        return Unit.INSTANCE;
    }

    public final void handle(BaseResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A null result is rejected by the parameter check above before this test runs.
        if (!it.isSucceed()) {
            ToastUtils.show$default(this.$activity, it.msgForUi(), 0, 2, null);
        }
    }
}
