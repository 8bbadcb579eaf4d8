/*
 * Draws a rounded key button with the key name in the middle, a sharp sign above it and a flat
 * sign below it when the key allows them, and turns taps and vertical drags into a choice reported
 * to KeySelectionListener. onTouchEvent feeds every event to a GestureDetector. Its onScroll adds
 * up a vertical offset that onDraw subtracts from each glyph, and its onSingleTapUp picks a choice
 * from the tap's height. On release, resetOffset animates the offset back to zero and reports a
 * choice from how far the drag went. setKey must run before any report reaches a listener, because
 * every report passes key with a non-null assertion.
 */
package com.garlavio.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import chord.theory.ChordTheory
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ext.ScaleUtils
import app.ext.dpToPx
import logging.Logger
import kotlin.math.abs

class ChordKeyView constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attributeSet, defStyle) {
    private val scroller = Scroller(context)
    private val textPaint = Paint()
    private val strokePaint = Paint()
    private val backgroundPaint = Paint()
    private val textBounds = RectF()
    private val bounds = RectF()
    private var key: String? = null
    private var hasSharp: Boolean = false
    private var hasFlat: Boolean = false
    /**
     * Gap in pixels between the top edge and the sharp glyph, and between the bottom edge and the
     * flat's baseline.
     */
    private val padding = dpToPx(4)
    private var cornerRadius = dpToPx(8)

    private var scrolling = false
    private var touchActive = false
    /**
     * Vertical drag distance in pixels. It is positive when the finger moved up, because
     * GestureDetector reports distanceY as previous y minus current y. Positive values reveal the
     * flat, negative values reveal the sharp, and the value is clamped to ±halfHeight.
     */
    private var offset = 0
    /**
     * Set in onSizeChanged and 0 until the view is sized, so any drag before then is clamped back
     * to 0.
     */
    private var halfHeight = 0
    /**
     * Kept so that a new touch or a later release can cancel a return animation that is still
     * running.
     */
    private var offsetAnimator: ValueAnimator? = null

    init {
        textPaint.isAntiAlias = true
        textPaint.color = context?.getColor(R.color.text_16) ?: 0
        textPaint.textSize = ScaleUtils.spToPx(16)
        textPaint.textAlign = Paint.Align.CENTER

        strokePaint.isAntiAlias = true
        strokePaint.color = context?.getColor(R.color.text_1) ?: 0
        strokePaint.strokeWidth = 12f

        backgroundPaint.isAntiAlias = true

        // This listener only reports the click to analytics; the key choice goes through the
        // gesture detector instead.
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private var listener: KeySelectionListener? = null

    interface KeySelectionListener {
        fun onKeySelected(key: String, accidentals: String?)
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            Logger.log("onDown")
            // Stops any scroller motion and returns true so the detector keeps delivering the rest
            // of the gesture.
            scroller.forceFinished(true)
            touchActive = true
            scrolling = false
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            scrolling = true
            Logger.log("onScroll:$distanceY")
            // distanceY is the change since the last scroll event, so offset is a running total,
            // truncated to Int at each step.
            offset = (offset + distanceY).toInt()
            // A drag toward an accidental the key lacks pins the offset at 0 and returns without a
            // redraw.
            if (!hasFlat && offset > 0) {
                offset = 0
                return true
            }
            if (!hasSharp && offset < 0) {
                offset = 0
                return true
            }
            // Example: with height 120, halfHeight is 60, so an offset of 75 becomes 60 and no
            // glyph moves past the view center.
            if (abs(offset) > halfHeight) {
                offset = if (offset > 0) halfHeight else -halfHeight
            }
            invalidate()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Logger.log("onSingleTapUp")
            // Fires only for a touch that did not turn into a scroll, so a tap and a drag never
            // both report a choice.
            handleTap(e.y.toInt())
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener).apply {
        // With long press disabled, a slow hold still ends in onSingleTapUp.
        setIsLongpressEnabled(false)
    }

    // Top quarter selects the sharp, bottom quarter the flat, the middle the plain key.
    fun handleTap(y: Int) {
        // Example: height 100 gives upper 25 and lower 75, so y from 0 to 25 is the sharp band and
        // 75 to 100 is the flat band. y = 25 counts as sharp because both ranges are inclusive.
        val upper = height / 4
        val lower = (height / 4) * 3
        if (y in 0..upper) {
            // A tap in a band whose accidental the key lacks reports nothing; it does not fall
            // back to the plain key.
            if (hasSharp) {
                listener?.onKeySelected(key!!, "♯")
            }
        } else if (y in lower..height) {
            if (hasFlat) {
                listener?.onKeySelected(key!!, "♭")
            }
        } else {
            listener?.onKeySelected(key!!, null)
        }
    }

    // Animates the drag back to rest; a drag past a quarter of the height picks the accidental.
    fun resetOffset() {
        // After a plain tap the offset is 0, so nothing happens here.
        if (offset != 0) {
            Logger.log("resetOffset:$offset")
            // A new animator replaces the old one. The choice below reads the offset as it is now,
            // before the animation changes it.
            offsetAnimator?.cancel()
            offsetAnimator = ValueAnimator().apply {
                setIntValues(offset, 0)
                duration = 100
                addUpdateListener {
                    offset = it.animatedValue as Int
                    invalidate()
                }
                start()
            }
            // With halfHeight 60 the threshold is 30: a release at -45 reports the sharp, and a
            // release at 20 reports the plain key.
            if (abs(offset) > halfHeight / 2) {
                if (offset < 0) {
                    listener?.onKeySelected(key!!, "♯")
                } else {
                    listener?.onKeySelected(key!!, "♭")
                }
            } else {
                listener?.onKeySelected(key!!, null)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), backgroundPaint)
        with(textPaint) {
            // The same paint draws the 16sp key name and the 12sp accidentals, so its size is
            // reset on every draw.
            textSize = ScaleUtils.spToPx(16)
            val fontMetrics = fontMetrics
            // The baseline puts the middle of the font's top-to-bottom box at the view center,
            // then shifts it by the drag offset.
            canvas.drawText(
                key ?: "",
                textBounds.centerX(),
                textBounds.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom - offset,
                textPaint
            )
            textSize = ScaleUtils.spToPx(12)
            // fontMetrics is read again after the size change, so the sharp's position uses the
            // 12sp metrics.
            val fontMetrics2 = fontMetrics
            if (hasSharp) {
                canvas.drawText(
                    "♯",
                    textBounds.centerX(),
                    padding + (fontMetrics2.bottom - fontMetrics2.top) / 2 - offset,
                    textPaint
                )
            }
            if (hasFlat) {
                // The flat's baseline sits padding above the bottom edge, so a positive offset
                // lifts it toward the center.
                canvas.drawText("♭", textBounds.centerX(), (height - padding).toFloat() - offset, textPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both rectangles cover the whole view: bounds shapes the background, and textBounds gives
        // the horizontal center for all text.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        textBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        halfHeight = h / 2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.log("onTouchEvent:${event.action}")
        // The detector sees each event first, so onDown and onScroll have already run before the
        // cases below.
        val consumed = gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a return animation so that the new drag continues from the offset where
                // the animation stopped.
                offsetAnimator?.cancel()
            }
            MotionEvent.ACTION_UP -> {
                // Runs before the flags are cleared, and reports a choice only when a drag left a
                // nonzero offset.
                resetOffset()
                scrolling = false
                touchActive = false
            }
            MotionEvent.ACTION_CANCEL -> {
                offsetAnimator?.cancel()
                // A cancelled gesture snaps back without an animation and reports no choice.
                offset = 0
                invalidate()
                scrolling = false
                touchActive = false
            }
        }
        return consumed
    }

    fun setColor(color: Int) {
        // Sets only the background fill; the text colors come from resources in init.
        backgroundPaint.color = color
        invalidate()
    }

    fun setKey(key: String) {
        this.key = key
        hasSharp = ChordTheory.INSTANCE.isFlatKey(key)
        hasFlat = ChordTheory.INSTANCE.isSharpKey(key)
        invalidate()
    }

    fun setOnKeySelectedListener(listener: KeySelectionListener?) {
        this.listener = listener
    }

}
