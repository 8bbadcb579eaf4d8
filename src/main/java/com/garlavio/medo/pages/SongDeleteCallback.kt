/*
 * Handles the song deletion answer. Success broadcasts the melodyId on medo_song_delete and closes
 * the page; failure shows the message only when it is present and non-empty.
 */
package com.garlavio.medo.pages

import android.text.TextUtils
import com.garlavio.data.BaseResult
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class SongDeleteCallback(
    private val activity: MedoSongDetailActivity,
) : (BaseResult?) -> Unit {
    override fun invoke(answer: BaseResult?) {
        // No answer counts as a failed one.
        val result = answer ?: BaseResult()
        if (result.isSucceed()) {
            val melodyId = activity.viewModel.songResultLiveData.value?.data?.melodyId
            // The id may be null here, because unlike the request, this step does not require it.
            LiveEventBus.get<String?>("medo_song_delete").post(melodyId)
            activity.finish()
        } else {
            val errorMsg = result.msg ?: return
            if (!TextUtils.isEmpty(errorMsg))
                ToastUtils.show(activity, errorMsg)
        }
    }
}
