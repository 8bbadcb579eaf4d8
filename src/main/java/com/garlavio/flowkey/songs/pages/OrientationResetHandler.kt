/*
 * Closes the settings dialog, turns off restore mode and requests the orientation the screen is
 * currently in.
 */
package com.garlavio.flowkey.songs.pages

import app.config.DeviceUtils
import song.dialog.SongSettingsDialog as MessageDialog

class OrientationResetHandler(private val activity: FKSongPlayActivity) : (MessageDialog) -> Unit {

    override fun invoke(dialog: MessageDialog) {
        dialog.cancel()
        activity.restoreMode = false
        // 1 = portrait, 0 = landscape
        activity.setRequestedOrientation(
            if (DeviceUtils.isPortraitScreen(activity)) {
                // A portrait screen keeps portrait, and any other state requests landscape.
                1
            } else {
                0
            }
        )
    }
}
