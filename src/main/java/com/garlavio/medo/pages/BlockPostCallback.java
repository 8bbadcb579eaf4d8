/*
 * Handles the result of the request started by BlockPostAction. It closes the loading dialog
 * first. On success it shows a string-resource toast and posts the activity's post id on the
 * "post_blocked" event bus channel. On failure it shows the result's UI message instead.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;
import loading.LoadingDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockPostCallback extends Lambda implements Function1 {
    public final MedoSongPostActivity activity;

    public BlockPostCallback(MedoSongPostActivity medoSongPostActivity) {
        super(1);
        this.activity = medoSongPostActivity;
    }

    public final void onBlockResult(BaseResult r) {
        Intrinsics.checkNotNullParameter(r, "r");
        // Dismissed before branching, so the dialog closes on both success and failure.
        LoadingDialogs.dismiss(this.activity);
        if (r.isSucceed()) {
            ToastUtils.showResToast$default(this.activity, R.string.block_post_succeed_tips, 0, 2, null);
            // Listeners receive the bare post id string read from the activity, not a wrapper
            // object.
            LiveEventBus.get("post_blocked").post(MedoSongPostActivity.access$getPostId$p(this.activity));
            return;
        }
        ToastUtils.show(this.activity, r.msgForUi(), 0, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        onBlockResult((BaseResult) o);
        return Unit.INSTANCE;
    }
}
