/*
 * Handles the result of a confirmed unfollow started in FollowListFragment.toggleFollow. On
 * success it posts the user id with false on update_follow so observers update; on failure it
 * shows the message and sets the row back to followed.
 */
package com.garlavio.medo.pages;

import com.garlavio.data.BaseResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnfollowCallback extends Lambda<Unit> implements Function1<BaseResult, Unit> {

    public final FollowListFragment fragment;

    public final String userId;

    public UnfollowCallback(String userId, FollowListFragment fr) {
        super(1);
        this.userId = userId;
        this.fragment = fr;
    }

    public final void onResult(BaseResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSucceed()) {
            LiveEventBus.get("update_follow").post(new Pair(this.userId, Boolean.FALSE));
        } else {
            ToastUtils.show$default(this.fragment, it.msgForUi(), 0, 2, null);
            // isSucceed() is false in this branch, so the negation passes true and the row shows
            // followed again.
            FollowListFragment.setFollowStateFrom(this.fragment, this.userId, !it.isSucceed());
        }
    }

    @Override
    public Unit invoke(BaseResult result) {
        onResult(result);
        return Unit.INSTANCE;
    }
}
