/*
 * The value is written as bpm in the chord settings and also as the connection's
 * accompanimentVolume.
 */
package com.garlavio.flowkey.pages

class SetAccompanimentVolumeAction(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.connection?.getChordSoundSettings()?.bpm = it
        activity.connection?.accompanimentVolume = it
    }
}
