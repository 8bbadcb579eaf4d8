/*
 * The value is written to micEffectsOn in the basic settings and to the connection's
 * playbackVolume.
 */
package com.garlavio.flowkey.pages

class SetPlaybackVolumeAction(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.connection?.getBasicSoundSettings()?.micEffectsOn = it
        activity.connection?.playbackVolume = it
    }
}
