/*
 * Opens the delete confirmation with DeleteSongRequest, but only once the page holds a non-empty
 * melodyId.
 */
package com.garlavio.medo.pages

import app.content.action.ContentActions
import android.text.TextUtils

class DeleteSongPrompt(
    private val activity: MedoSongDetailActivity,
) : () -> Unit {
    override fun invoke() {
        val melodyId = activity.viewModel.songResultLiveData.value?.data?.melodyId
        // Returns silently while the song is unloaded.
        if (TextUtils.isEmpty(melodyId)) return
        ContentActions.INSTANCE.showDeleteConfirm(activity, DeleteSongRequest(activity))
    }
}
