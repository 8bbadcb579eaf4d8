/*
 * The value is written to micEffects in the basic settings and to the connection's playbackTempo.
 */
package com.garlavio.flowkey.pages

class SetPlaybackTempoAction(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.connection?.getBasicSoundSettings()?.micEffects = it
        activity.connection?.playbackTempo = it
    }
}
