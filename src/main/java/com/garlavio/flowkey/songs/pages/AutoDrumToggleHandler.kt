/*
 * Reacts to the auto-drum switch in the song settings dialog by storing the new state, telling the
 * user and refreshing the chord display.
 */
package com.garlavio.flowkey.songs.pages

import com.garlavio.doriff.R
import app.chord.AutoDrumSetting
import app.ext.showToast
import song.dialog.SongSettingsDialog as MessageDialog

class AutoDrumToggleHandler(private val activity: FKSongPlayActivity) : (MessageDialog, Boolean) -> Unit {

    override fun invoke(dialog: MessageDialog, isEnable: Boolean) {
        // The setting is written first, so the chord shown at the end is redrawn after the new
        // value is in place.
        AutoDrumSetting.getInstance().autoDrumOpen = isEnable

        // The title and the tip are joined with a newline into one two-line toast.
        val message = if (isEnable) {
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

        activity.showToast(message)

        activity.currentChar?.let { chord ->
            activity.showChordNote(chord)
        }
    }
}
