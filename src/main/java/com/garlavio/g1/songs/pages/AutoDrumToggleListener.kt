/*
 * Stores the switch state in the shared AutoDrumSetting instance, then toasts a two-line message
 * with the state title above its hint.
 */
package com.garlavio.g1.songs.pages

import com.garlavio.doriff.R
import app.dialog.VolumeDialog
import app.ext.toast
import app.chord.AutoDrumSetting

/** Toggles auto drum and shows a hint toast. */
internal class AutoDrumToggleListener(
    private val activity: G1SongPlay4Activity2
) : (VolumeDialog, Boolean) -> Unit {
    override fun invoke(dialog: VolumeDialog, enabled: Boolean) {
        AutoDrumSetting.INSTANCE.autoDrumOpen = enabled
        // The dialog argument is unused; only the flag picks which pair of strings is joined with
        // a newline.
        val text = if (enabled) {
            String.format(
                "%s\n%s",
                activity.getString(R.string.auto_drum_on),
                activity.getString(R.string.auto_drum_on_tips)
            )
        } else {
            String.format(
                "%s\n%s",
                activity.getString(R.string.auto_drum_off),
                activity.getString(R.string.auto_drum_off_tips)
            )
        }
        activity.toast(text)
    }
}
