/*
 * Handles the reply to a delete request for one song on behalf of G1MyCreationActivity. On success
 * it broadcasts the song's sheet id on the g1_creation_delete event, which the activity observes
 * to drop the row. On failure it shows the result's message as a toast.
 */
package com.garlavio.g1.creation.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteResultCallback extends Lambda<Unit> implements Function1<BaseResult, Unit> {
    public final G1MyCreationActivity activity;
    public final G1Song song;

    public DeleteResultCallback(G1Song g1Song, G1MyCreationActivity g1MyCreationActivity) {
        super(1);
        this.song = g1Song;
        this.activity = g1MyCreationActivity;
    }

    @Override  // kotlin.jvm.functions.Function1
    public Unit invoke(BaseResult baseResult) {
        onDeleteResult(baseResult);
        return Unit.INSTANCE;
    }

    public final void onDeleteResult(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "it");
        // The list is not touched here directly; a row is removed only through the event bus.
        if (baseResult.isSucceed()) {
            LiveEventBus.get("g1_creation_delete").post(this.song.getSheetId());
        } else {
            ToastUtils.show(this.activity, baseResult.msgForUi(), 0, 2, null);
        }
    }
}
