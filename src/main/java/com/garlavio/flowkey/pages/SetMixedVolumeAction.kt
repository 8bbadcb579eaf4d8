/*
 * The value is copied into the key of both the chord and basic settings, then into the
 * connection's mixedVolume.
 */
package com.garlavio.flowkey.pages

class SetMixedVolumeAction(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.connection?.getChordSoundSettings()?.key = it
        activity.connection?.getBasicSoundSettings()?.key = it
        activity.connection?.mixedVolume = it
    }
}
