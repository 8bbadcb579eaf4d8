/*
 * Callback for the result of a favorite change on the song list page. A success is silent, and a
 * failure shows the result's UI message as a toast over the held activity.
 */
package com.garlavio.g1.songs.pages;

import com.garlavio.data.BaseResult;

import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FavoriteResultCallback extends Lambda implements Function1 {
    /**
     * Used only as the toast context, so the activity must still be usable when the result
     * arrives.
     */
    public final G1SongListActivity activity;

    public FavoriteResultCallback(G1SongListActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void invoke(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "result");
        if (baseResult.isSucceed()) {
            return;
        }
        ToastUtils.show(activity, baseResult.msgForUi(), 0, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 entry point to the typed handler and returns Unit, as
        // Kotlin callers expect.
        invoke((BaseResult) o);
        return Unit.INSTANCE;
    }
}
