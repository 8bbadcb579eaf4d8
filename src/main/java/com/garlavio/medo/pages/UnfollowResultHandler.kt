/*
 * Mirrors FollowResultHandler. Success broadcasts (melodySid, false) on update_follow; failure
 * shows the error and sets the follow state to true.
 */
package com.garlavio.medo.pages

import com.garlavio.data.BaseResult
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class UnfollowResultHandler(
    private val melodySid: String,
    private val activity: MedoSongDetailActivity,
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        if (result.isSucceed()) {
            LiveEventBus.get<Pair<String, Boolean>>("update_follow").post(Pair(melodySid, false))
        } else {
            ToastUtils.show(activity, result.msgForUi())
            // The result failed here, so this always passes true.
            activity.setFollowState(!result.isSucceed())
        }
    }
}
