/*
 * Handles the result of submitting reward contact details from ReceiveRewardActivity.
 */
package com.garlavio.songs.pages;

import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ext.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultCallback extends Lambda implements Function1 {
    public final ReceiveRewardActivity activity;

    public SubmitResultCallback(ReceiveRewardActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onResult(BaseResult it) {
        // On success it shows a toast, posts the contest id on the "song_contest_reward_received"
        // LiveEventBus channel for any observers, and closes the activity. On failure it shows the
        // result's UI message and leaves the form open for another try.
        if (it.isSucceed()) {
            ToastUtils.showToast(activity, R.string.receive_reward_succeed, 0, 2, null);
            LiveEventBus.get("song_contest_reward_received").post(ReceiveRewardActivity.getContestId(activity));
            activity.finish();
            return;
        }
        ToastUtils.showText(activity, it.msgForUi(), 0, 2, null);
    }

    @Override
    public Object invoke(Object object0) {
        onResult((BaseResult) object0);
        return Unit.INSTANCE;
    }
}
