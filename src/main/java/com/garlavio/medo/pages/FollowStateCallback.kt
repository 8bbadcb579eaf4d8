/*
 * Handles the result of a follow request for one track, either broadcasting the track id with true
 * on the update_follow bus or showing the failure on the activity.
 */
package com.garlavio.medo.pages

import app.ext.showToast
import com.garlavio.data.BaseResult
import com.jeremyliao.liveeventbus.LiveEventBus

class FollowStateCallback(
    private val trackId: String,
    private val activity: MedoTrackDetailActivity
) : (BaseResult) -> Unit {
    override fun invoke(it: BaseResult) {
        if (it.isSucceed()) {
            LiveEventBus.get<Pair<String, Boolean>>("update_follow").post(Pair(trackId, true))
        } else {
            activity.showToast(it.msgForUi())
            // Passes false here, because isSucceed() is false in this branch.
            activity.updateFollowState(it.isSucceed())
        }
    }
}
