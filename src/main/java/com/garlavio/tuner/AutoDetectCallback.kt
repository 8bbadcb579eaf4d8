/*
 * Handles one detected frequency for tuneModes other than 1, queued by PitchFrameProcessor through
 * the model's runOnUiThread. With autoCheck on, StringMatcher picks a string index for the
 * frequency under the current tuneMode. Otherwise the user's selectedString is used, and nothing
 * is reported while it is negative. Cents come from the model's centsCalculator, measured against
 * that string's target frequency from TuningSelector, and are passed to centsResult.
 */
package com.garlavio.tuner

import app.tuner.StringMatcher
import app.tuner.TuningSelector
import logging.Logger

class AutoDetectCallback(
    private val model: CommonTunerViewModel,
    private val frequency: Double,
    private val amplitude: Double,
    private val centsResult: (stringIndex: Int, cents: Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        dispatchFrequency()
    }

    private fun dispatchFrequency() {
        if (model.autoCheck) {
            val stringIndex = StringMatcher.instance.matchString(frequency, model.tuneMode)
            val cents = model.centsCalculator.centsBetween(
                frequency,
                TuningSelector.instance.selectTuning(model.tuneMode).getFrequency(stringIndex)
            )
            Logger.d("fre $frequency, baseFre ${TuningSelector.instance.selectTuning(model.tuneMode).getFrequency(stringIndex)}, cents $cents, amp $amplitude")
            Logger.d("TunerViewModel2 auto fre $frequency, baseFre ${TuningSelector.instance.selectTuning(model.tuneMode).getFrequency(stringIndex)}, cents $cents, amp $amplitude")
            centsResult.invoke(stringIndex, cents)
            return
        }
        // -1 is the model's initial value, so no string has been chosen yet and this frame is
        // dropped.
        if (model.selectedString < 0) {
            Logger.d("TunerViewModel2 selectedString is < 0")
            return
        }
        val cents =
            model.centsCalculator.centsBetween(frequency, TuningSelector.instance.selectTuning(model.tuneMode).getFrequency(model.selectedString))
        Logger.d("TunerViewModel2 select fre $frequency, baseFre ${TuningSelector.instance.selectTuning(model.tuneMode).getFrequency(model.selectedString)}, cents $cents, amp $amplitude")
        centsResult.invoke(model.selectedString, cents)
    }

}
