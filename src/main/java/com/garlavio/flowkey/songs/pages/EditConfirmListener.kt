/*
 * Handles the yes button of the edit confirm dialog by marking the loaded song as a draft.
 */
package com.garlavio.flowkey.songs.pages

import ui2.ConfirmDialog

class EditConfirmListener(private val activity: FKSongPlayActivity) : ConfirmDialog.DialogActionListener {

    override fun onPositive(dialog: ConfirmDialog) {
        dialog.cancel()

        // With no song loaded, the dialog still closes but nothing else happens.
        val song = activity.getSong() ?: return
        activity.songViewModel.markDraft(song.sheetId, EditSongResultHandler(activity, song))
    }
}
