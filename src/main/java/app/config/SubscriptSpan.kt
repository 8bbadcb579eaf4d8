package app.config

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Moves the spanned text's baseline by [ratio] of the font's ascent: a positive ratio lowers it,
 * a negative one raises it (-0.3f lifts a sharp or flat sign by 30% of the ascent).
 */
class SubscriptSpan(private val ratio: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift -= (textPaint.ascent() * ratio).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift -= (textPaint.ascent() * ratio).toInt()
    }
}
