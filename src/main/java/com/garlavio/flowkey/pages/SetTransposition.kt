/*
 * Stores the transposition as play difficulty in chord sound settings, then sends it as the
 * transposition; a null connection skips both steps.
 */
package com.garlavio.flowkey.pages

class SetTransposition(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(transposition: Int) {
        activity.connection?.getChordSoundSettings()?.setPlayDifficulty(transposition)
        activity.connection?.setTransposition(transposition)
    }
}
