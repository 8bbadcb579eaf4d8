/*
 * Sends the current song's melodyId with SongDeleteCallback, which handles the outcome; the id
 * must be loaded, or this throws.
 */
package com.garlavio.medo.pages

class DeleteSongRequest(
    private val activity: MedoSongDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadMelodyCollect(
            activity.viewModel.songResultLiveData.value?.data?.melodyId!!,
            callback = SongDeleteCallback(activity)
        )
    }

}
