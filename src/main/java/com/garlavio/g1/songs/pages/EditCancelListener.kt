/*
 * Closes the edit confirmation dialog on cancel and resets the activity's hide timer.
 */
package com.garlavio.g1.songs.pages

import ui2.ConfirmDialog

/** Handles cancelling the edit confirmation dialog. */
internal class EditCancelListener(
    private val activity: G1SongPlay4Activity2
) : ConfirmDialog.ConfirmDialogListener {
    override fun onEditCancel(dialog: ConfirmDialog) {
        dialog.cancel()
        activity.resetHideTimer()
    }
}
