/*
 * Passes the string index and cents to dispatchPitchDetected, leaving every other argument null or
 * zero.
 */
package com.garlavio.tuner

class CentsUpdateHandler(private val activity: CommonTunerActivity) : (Int, Int) -> Unit {
    override fun invoke(stringIndex: Int, cents: Int) {
        activity.dispatchPitchDetected(null, null, 0, 0.0f, stringIndex, cents, 0.0f, 0.0f)
    }
}
