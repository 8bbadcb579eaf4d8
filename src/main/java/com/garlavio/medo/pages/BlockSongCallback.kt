/*
 * Finishes the block-song flow begun by BlockSongPrompt and BlockSongRequest. It closes the
 * loading dialog first, then on success announces the blocked melody and closes the page, or on
 * failure shows the error.
 */
package com.garlavio.medo.pages

import com.garlavio.data.BaseResult
import com.garlavio.doriff.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ext.ToastUtils
import loading.LoadingDialogs

class BlockSongCallback(
    private val activity: MedoSongDetailActivity,
) : (BaseResult?) -> Unit {
    override fun invoke(answer: BaseResult?) {
        // No answer counts as a failed one.
        val result = answer ?: BaseResult()
        LoadingDialogs.dismiss(activity)
        if (result.isSucceed()) {
            ToastUtils.show(activity, R.string.block_song_succeed_tips)
            // The song data must still be loaded, because a null melodyId throws here.
            LiveEventBus.get<String>("medo_song_block")
                .post(activity.viewModel.songResultLiveData.value?.data?.melodyId!!)
            activity.finish()
        } else {
            ToastUtils.show(activity, result.msgForUi())
        }

    }

}
