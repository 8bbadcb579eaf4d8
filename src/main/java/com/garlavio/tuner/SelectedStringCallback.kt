/*
 * Reports the tracker's note index and cents for tuneMode 1. With autoCheck on, any string is
 * reported. Otherwise only a note matching selectedString is reported, and a negative selection or
 * a mismatch is only logged.
 */
package com.garlavio.tuner

import logging.Logger

class SelectedStringCallback(
    private val model: CommonTunerViewModel,
    private val centsResult: (stringIndex: Int, cents: Int) -> Unit,
    private val noteIndex: Int,
    private val cents: Int
) : () -> Unit {

    override fun invoke() {
        dispatchStringResult()
    }

    private fun dispatchStringResult() {
        if (model.autoCheck) {
            // The tracker's index is 1-based, so noteIndex 3 is reported as string 2.
            centsResult.invoke(noteIndex - 1, cents)
            return
        }
        if (model.selectedString < 0) {
            Logger.w("TunerViewModel2 selectedString is < 0")
            return
        }
        if (model.selectedString == noteIndex - 1) {
            centsResult.invoke(model.selectedString, cents)
        } else {
            Logger.w("用户选择的弦和sdk认为的弦不一致，也就是说用户选的是A弦，弹的是B弦，此时无需处理")
        }
    }
}
