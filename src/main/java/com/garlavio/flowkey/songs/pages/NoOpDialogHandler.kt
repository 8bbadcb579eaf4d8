/*
 * Dialog switch callback that ignores both the dialog and the new state.
 */
package com.garlavio.flowkey.songs.pages

import song.dialog.SongSettingsDialog as MessageDialog

object NoOpDialogHandler : (MessageDialog, Boolean) -> Unit {

    override fun invoke(dialog: MessageDialog, checked: Boolean) = Unit
}
