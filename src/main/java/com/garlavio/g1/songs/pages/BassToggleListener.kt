/*
 * Writes the bass flag into the connected server's general settings, updates the server's mute
 * flags, toasts an on or off message, and mirrors the state into the more menu while it is shown.
 */
package com.garlavio.g1.songs.pages

import com.garlavio.doriff.R
import app.dialog.VolumeDialog
import app.ext.toast

/** Applies bass setting and refreshes menu state. */
internal class BassToggleListener(
    private val activity: G1SongPlay4Activity2
) : (VolumeDialog, Boolean) -> Unit {
    override fun invoke(dialog: VolumeDialog, enabled: Boolean) {
        // Any null link in this chain skips the write; the flag is sent as 0x01 for on and 0x00
        // for off.
        activity.connectedServer
            ?.presetInfo
            ?.generalSettings
            ?.setBassEnableWithDrum(if (enabled) 0x01 else 0x00)
        // The second argument is true only when a current song exists and its metronomeEnable is
        // false; with no song it is false.
        activity.connectedServer?.setMuteFlags(
            enabled,
            activity.viewModel.currentSong?.metronomeEnable == false
        )

        // Show toast first
        if (enabled) {
            val text = String.format(
                "%s\n%s",
                activity.getString(R.string.bass_on_2),
                activity.getString(R.string.bass_on_tips)
            )
            activity.toast(text)
        } else {
            val text = String.format(
                "%s\n%s",
                activity.getString(R.string.bass_off_2),
                activity.getString(R.string.bass_off_tips)
            )
            activity.toast(text)
        }

        // The menu is only updated when it exists and is showing.
        if (activity.moreMenuDialog?.isShowing == true) {
            activity.moreMenuDialog?.setBassEnabled(enabled)
        }

        val text = if (enabled) {
            String.format(
                "%s\n%s",
                activity.getString(R.string.bass_on_2),
                activity.getString(R.string.bass_on_tips)
            )
        } else {
            String.format(
                "%s\n%s",
                activity.getString(R.string.bass_off_2),
                activity.getString(R.string.bass_off_tips)
            )
        }
        activity.toast(text)
    }
}
