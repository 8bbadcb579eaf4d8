/*
 * Handles the result of a post request for the collection fragment: success posts the result's
 * data on post_success and shows a success toast, while failure shows the result's own message.
 */
package com.garlavio.medo.studio.pages;

import com.garlavio.data.PostDetailResult;
import com.garlavio.doriff.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PostResultHandler extends Lambda<Unit> implements Function1<PostDetailResult, Unit> {
    public final CollectionSongsFragment fragment;

    public PostResultHandler(CollectionSongsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void handlePostResult(PostDetailResult result) {
        if (result.isSucceed()) {
            // Posted before the toast; the early return after it keeps the failure toast from also
            // appearing.
            LiveEventBus.get("post_success").post(result.getData());
            ToastUtils.showToastRes(this.fragment, R.string.post_succeed, 0, 2, (Object) null);
            return;
        }
        ToastUtils.showToast(this.fragment, result.msgForUi(), 0, 2, (Object) null);
    }

    @Override
    public Unit invoke(PostDetailResult postDetailResult) {
        handlePostResult(postDetailResult);
        return Unit.INSTANCE;
    }
}
