/*
 * Reports a finished like or unlike of a song. Success broadcasts a SongLikeChanged with the
 * melody id and the liked value fixed at construction; failure shows the error.
 */
package com.garlavio.medo.pages

import com.garlavio.data.BaseResult
import com.garlavio.data.MedoSong
import com.garlavio.data.SongLikeChanged
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class SongLikeCallback(
    private val song: MedoSong,
    private val liked: Boolean,
    private val activity: MedoSongDetailActivity,
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        if (result.isSucceed()) {
            LiveEventBus.get<SongLikeChanged>("post_like_change")
                .post(SongLikeChanged(song.melodyId.orEmpty(), liked, ""))
        } else
            ToastUtils.show(activity, result.msgForUi())
    }
}
