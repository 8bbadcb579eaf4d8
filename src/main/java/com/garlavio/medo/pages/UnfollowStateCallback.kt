/*
 * Handles the result of an unfollow request for one track, either broadcasting the track id with
 * false on the update_follow bus or showing the failure on the activity.
 */
package com.garlavio.medo.pages

import app.ext.showToast
import com.garlavio.data.BaseResult
import com.jeremyliao.liveeventbus.LiveEventBus

class UnfollowStateCallback(
    private val trackId: String,
    private val activity: MedoTrackDetailActivity
) : (BaseResult) -> Unit {
    override fun invoke(it: BaseResult) {
        if (it.isSucceed()) {
            LiveEventBus.get<Pair<String, Boolean>>("update_follow").post(Pair(trackId, false))
        } else {
            activity.showToast(it.msgForUi())
            // Negating the failed result passes true here, the opposite of the follow callback.
            activity.updateFollowState(!it.isSucceed())
        }
    }
}
