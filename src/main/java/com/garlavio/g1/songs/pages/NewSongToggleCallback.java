/*
 * Receives the outcome of a favorite toggle started from the new-songs list. On failure it toasts
 * the result's user-facing message on the held activity, and on success it does nothing.
 */
package com.garlavio.g1.songs.pages;

import com.garlavio.data.BaseResult;

import app.ext.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NewSongToggleCallback extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    public final G1NewSongsActivity $activity;

    public NewSongToggleCallback(G1NewSongsActivity g1NewSongsActivity) {
        super(1);
        this.$activity = g1NewSongsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BaseResult baseResult) {
        handle(baseResult);
        return Unit.INSTANCE;
    }

    public final void handle(BaseResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A successful result produces no feedback here, so the row keeps whatever state the
        // adapter already shows.
        if (!it.isSucceed()) {
            ToastUtils.show$default(this.$activity, it.msgForUi(), 0, 2, null);
        }
    }
}
