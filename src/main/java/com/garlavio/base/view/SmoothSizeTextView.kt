/*
 * Animates a label's text size between 14 and 24 when its selection changes, and swaps its colour
 * and font. The one-argument setTextSize calls the two-argument override, which sets the first
 * size at once and tweens every later change.
 */
package com.garlavio.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garlavio.doriff.R
import app.ext.applyFontTo
import app.ext.refreshFontOf
import logging.Logger

class SmoothSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    // -1 means no size has been applied yet, so the first size is set without animation
    private var currentTextSize: Float = -1f

    private var sizeAnimator: ValueAnimator? = null

    /**
     * Selected labels grow to 24 and take the selected colour and applied font, while unselected
     * ones shrink to 14.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) {
            setTextSize(24f)
            setTextColor(resources.getColor(R.color.instructor_info_tab_item_selected))
            applyFontTo(this)
        } else {
            setTextSize(14f)
            setTextColor(resources.getColor(R.color.instructor_info_tab_item))
            refreshFontOf(this)
        }
    }

    override fun setTextSize(type: Int, size: Float) {
        Logger.d("setTextSize $size")
        // Cancelling first stops an older tween from overwriting the new size on its later frames.
        if (sizeAnimator?.isRunning == true) {
            sizeAnimator?.cancel()
        }
        val startSize = currentTextSize
        val endSize = size
        if (startSize == -1f) {
            super.setTextSize(type, size)
            currentTextSize = size
            return
        }

        // For example, after a first call of 14, selecting animates from 14 to 24 over 300 ms, and
        // each frame applies the interpolated size in the same unit.
        val valueAnimator = ValueAnimator.ofFloat(startSize, endSize)
        valueAnimator.addUpdateListener { anim ->
            super.setTextSize(type, anim.animatedValue as Float)
            // The final frame's value equals endSize, so only then is it recorded as the start for
            // the next change.
            if ((anim.animatedValue as Float) == endSize) {
                currentTextSize = endSize
            }
        }
        valueAnimator.duration = 300
        sizeAnimator = valueAnimator
        valueAnimator.start()
    }
}
