/*
 * Stores the value as the drum-bass control in chord sound settings, then sends it as the track
 * volume.
 */
package com.garlavio.flowkey.pages

class SetTrackVolume(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.connection?.getChordSoundSettings()?.setDrumBassControl(value)
        activity.connection?.setTrackVolume(value)
    }
}
