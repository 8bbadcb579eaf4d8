/*
 * Closes the dialog, turns snapping off and sets the requested orientation: portrait when
 * DeviceUtils.isTablet is true, landscape otherwise.
 */
package com.garlavio.g1.songs.pages

import android.content.pm.ActivityInfo
import app.config.DeviceUtils
import app.dialog.VolumeDialog

/** Exits fullscreen and resets the screen orientation. */
internal class ExitFullscreenAction(
    private val activity: G1SongPlay4Activity2
) : (VolumeDialog) -> Unit {
    override fun invoke(dialog: VolumeDialog) {
        dialog.cancel()
        activity.setSnapEnabled(false)
        activity.requestedOrientation = if (DeviceUtils.isTablet(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    }
}
