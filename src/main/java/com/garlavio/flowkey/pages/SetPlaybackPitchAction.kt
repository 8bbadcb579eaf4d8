/*
 * The value goes to velocity sensitivity in the basic settings and to playbackPitch, and each
 * write is skipped if its target is null.
 */
package com.garlavio.flowkey.pages

class SetPlaybackPitchAction(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.connection?.getBasicSoundSettings()?.setVelocitySensitivity(it)
        activity.connection?.playbackPitch = it
    }
}
