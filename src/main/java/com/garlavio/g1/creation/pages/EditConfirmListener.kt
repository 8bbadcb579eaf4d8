/*
 * Confirm handler for the edit prompt, which saves the current song as a draft.
 */
package com.garlavio.g1.creation.pages

import com.garlavio.data.BaseResult
import ui2.ConfirmDialog

internal class EditConfirmListener(private val activity: G1CreationSongStepPlayActivity) :
    ConfirmDialog.DialogActionListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.cancel()
        // The dialog is already closed here, so a missing song ends quietly with nothing saved.
        val songResult = activity.getCurrentSong() ?: return
        // The save outcome is cast to BaseResult and handed to a SongEditResultCallback for this
        // song.
        activity.viewModel
            .saveDraft(songResult.sheetId) { SongEditResultCallback(activity, songResult)(it as BaseResult) }
    }
}
