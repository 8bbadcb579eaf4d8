/*
 * On success, broadcasts (melodySid, true) on the update_follow event. On failure, shows the error
 * and sets the follow state.
 */
package com.garlavio.medo.pages

import com.garlavio.data.BaseResult
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class FollowResultHandler(
    private val melodySid: String,
    private val activity: MedoSongDetailActivity,
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        if (result.isSucceed()) {
            LiveEventBus.get<Pair<String, Boolean>>("update_follow").post(Pair(melodySid, true))
        } else {
            ToastUtils.show(activity, result.msgForUi())
            // isSucceed() is false in this branch, so this always passes false.
            activity.setFollowState(result.isSucceed())
        }
    }
}
