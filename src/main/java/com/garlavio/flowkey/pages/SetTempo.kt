/*
 * Stores the value as the chord sound settings' style section, then sends it as the tempo; each
 * step is skipped on null.
 */
package com.garlavio.flowkey.pages

class SetTempo(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.connection?.getChordSoundSettings()?.setStyleSection(value)
        activity.connection?.setTempo(value)
    }
}
