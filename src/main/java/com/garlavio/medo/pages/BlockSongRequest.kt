/*
 * Shows a loading dialog, then sends the current song's melodyId with BlockSongCallback, which
 * dismisses that dialog when the answer arrives.
 */
package com.garlavio.medo.pages

import loading.LoadingDialogs

class BlockSongRequest(
    private val activity: MedoSongDetailActivity,
) : () -> Unit {
    override fun invoke() {
        LoadingDialogs.show(activity)
        activity.viewModel.loadMelodyDetail(
            activity.viewModel.songResultLiveData.value?.data?.melodyId!!,
            callback = BlockSongCallback(activity)
        )
    }

}
