package com.garlavio.medo.pages

import android.text.TextUtils
import com.garlavio.data.BaseResult
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils

class SongDeleteCallback(
    private val activity: MedoSongDetailActivity,
) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        if (result.isSucceed()) {
            // The id is read before finish() so the event still carries it.
            val melodyId = activity.viewModel.songResult.value?.data?.melodyId
            LiveEventBus.get("medo_song_delete").post(melodyId)
            activity.finish()
        } else {
            // With a null or empty message nothing is shown on failure.
            val errorMsg = result.msg ?: return
            if (!TextUtils.isEmpty(errorMsg))
                ToastUtils.show(activity, errorMsg)
        }
    }
}
