/*
 * Forwards a chosen string index to the activity's handleInstrumentSelected.
 */
package com.garlavio.tuner

class StringSelectHandler(private val activity: CommonTunerActivity) : (Int) -> Unit {
    override fun invoke(stringIndex: Int) {
        activity.handleInstrumentSelected(stringIndex)
    }
}
