/*
 * On confirm, closes the dialog and saves the activity's song as a draft, passing the result to
 * EditSongResultCallback.
 */
package com.garlavio.g1.songs.pages

import ui2.ConfirmDialog

/** Starts editing the song after the user confirms. */
internal class EditConfirmListener(
    private val activity: G1SongPlay4Activity2
) : ConfirmDialog.DialogActionListener {
    override fun onEditConfirm(dialog: ConfirmDialog) {
        dialog.cancel()
        // With no song, the dialog still closes but nothing is saved.
        val song = activity.song ?: return
        activity.viewModel.saveSheetAsDraft(song.sheetId, EditSongResultCallback(activity, song))
    }
}
