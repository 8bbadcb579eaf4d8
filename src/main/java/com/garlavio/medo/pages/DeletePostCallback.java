/*
 * Handles the reply to a post deletion. On success it posts the post id on "post_delete" and
 * finishes the activity. On failure it shows the server message as a toast, but only when that
 * message is non-empty.
 */
package com.garlavio.medo.pages;

import android.text.TextUtils;

import com.garlavio.data.BaseResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletePostCallback extends Lambda implements Function1 {
    public final MedoSongPostActivity activity;

    public DeletePostCallback(MedoSongPostActivity medoSongPostActivity) {
        super(1);
        this.activity = medoSongPostActivity;
    }

    public final void onDeletePostResult(BaseResult baseResult) {
        Intrinsics.checkNotNullParameter(baseResult, "it");
        if (baseResult.isSucceed()) {
            // The event is posted before finish() is called, while the activity still supplies the
            // post id.
            LiveEventBus.get("post_delete").post(MedoSongPostActivity.access$getPostId$p(this.activity));
            this.activity.finish();
            return;
        }
        // A failure with a null or empty message shows nothing; there is no msgForUi fallback here
        // as in the other callbacks.
        if (!TextUtils.isEmpty(baseResult.getMsg())) {
            MedoSongPostActivity medoSongPostActivity = this.activity;
            String msg = baseResult.getMsg();
            // Holds because the isEmpty check above returned false for this message.
            Intrinsics.checkNotNull(msg);
            ToastUtils.show(medoSongPostActivity, msg, 0, 2, null);
        }
    }

    @Override
    public Object invoke(Object o) {
        onDeletePostResult((BaseResult) o);
        return Unit.INSTANCE;
    }
}
