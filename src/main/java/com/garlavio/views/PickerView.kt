/*
 * A vertical wheel-style picker that draws a list of strings around a highlighted rounded band and
 * lets the user drag or fling through them. One float, offset, holds the scroll position in
 * pixels, and each step of itemSize times (1 - spacingRatio) moves one item. onDraw derives the
 * centered index and the fractional progress from offset, then shrinks and fades rows further from
 * the center. Touches go through a GestureDetector that moves offset on drag or starts the
 * Scroller on fling, and computeScroll then advances offset from the Scroller. A drag or fling
 * ends in adjustItemCenter, which animates offset to the nearest whole step and reports that index
 * to the OnSelectListener, while clampOffset keeps offset between zero and the last item's step.
 */
package com.garlavio.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ext.dpToPx
import app.ext.spToPx
import logging.Logger
import ui.findViewGroup
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    private var isDragging = false
    /**
     * Set true in onDown and false only in onFling; while true, updateScroll does not snap when
     * the Scroller stops.
     */
    private var isTouching = false
    /**
     * True from onFling until updateScroll sees the Scroller stop or clampOffset hits a bound;
     * ACTION_UP reads it to choose between waiting for the fling and snapping at once.
     */
    private var isFlinging = false
    /**
     * True while computeScroll is still receiving Scroller positions; updateScroll snaps when it
     * sees this go from true to false.
     */
    private var isScrolling = false
    /**
     * Holds the Scroller's previous currY, so updateScroll adds only the change since the last
     * frame.
     */
    private var lastOffset = 0F

    /**
     * Offset 0 centers the first item, and each step of 0.9 times itemSize centers the next, e.g.
     * 129.6 px per item when itemSize is 144.
     */
    private var offset = 0F
    /**
     * Set on the first ACTION_MOVE away from downY and cleared only when the snap animation ends
     * or is cancelled; ACTION_UP snaps only when it is set, so a plain tap leaves offset alone.
     */
    var moved = false
    private var selectedIndex = 0
    /**
     * onDraw overwrites this with the pixel height of each neighbour row it lays out, so after a
     * frame it holds the last row computed.
     */
    var itemHeight = 0
    private var offsetAnimator: ValueAnimator? = null
    private val scroller = Scroller(context)
    var downY = 0F

    private val items = mutableListOf<String>()

    interface OnSelectListener {
        fun onSelect(index: Int)
    }
    private val textPaint = Paint()
    private val backgroundPaint = Paint()
    private val itemRect = RectF()
    /**
     * The layout preview uses fixed pixel sizes in place of dp and sp conversion.
     */
    private val itemSize          = if (isInEditMode) 144 else dpToPx(48)
    private val cornerRadius      = if (isInEditMode) 24F else dpToPx(8).toFloat()
    private val textSize          = if (isInEditMode) 48 else spToPx(24)

    private val spacingRatio      = 0.1 // ratio of spacing between items
    private val textScaleStep     = 0.25f// step of text size level when scroll along with the Y direction
    var stepTextAlpha             = 0.4f// step of text alpha level when scroll along with the Y direction

    private var listener: OnSelectListener? = null

    init {
        // Set up paint for text
        textPaint.isAntiAlias = true
        textPaint.color = context.getColor(R.color.text_1)
        // onDraw replaces this size before each drawText, deriving it from the textSize field.
        textPaint.textSize = spToPx(16).toFloat()
        textPaint.textAlign = Paint.Align.CENTER

        // Set up paint for rounded corner background
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = context.getColor(R.color.button3)

        // Set up click listener
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Called by the framework while drawing; false means the snap follows only a Scroller run that
     * computeScroll itself observed.
     */
    override fun computeScroll() {
        updateScroll(false)
    }

    /**
     * Fling fallback: ACTION_UP posts what=100 after 50 ms, and updateScroll removes it as soon as
     * it gets a Scroller position. If it still arrives with no scrolling seen, it drives the
     * Scroller with isForce or snaps directly.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 100 && !isScrolling) {
                Logger.debug("handleMessage")
                isScrolling = false
                if (scroller.computeScrollOffset()) {
                    updateScroll(true)
                } else {
                    adjustItemCenter()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending fling message so it cannot run adjustItemCenter after the view is
        // detached.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = (height - itemSize) / 2f
        val bottom = (height + itemSize) / 2f
        canvas.drawRoundRect(0f, top, width.toFloat(), bottom, cornerRadius, cornerRadius, backgroundPaint)

        val perHeight = (1 - spacingRatio) * itemSize
        val mathContext = MathContext.DECIMAL32
        // Dividing to 10 decimals and truncating gives the item whose step offset has passed:
        // offset 200 with a step of 129.6 gives 1.543, so index 1.
        val index = BigDecimal(offset.toDouble(), mathContext).divide(BigDecimal(perHeight, mathContext), 10, RoundingMode.HALF_UP).toInt()
        // Past the end of the list only the band is drawn.
        if (index >= items.size) {
            return
        }
        // remain is how far offset lies past the centered item's step, and scale is that as a
        // fraction of a step in [0,1): offset 200 gives remain 70.4 and scale about 0.543.
        val remain = BigDecimal(offset.toDouble(), mathContext).remainder(BigDecimal(perHeight, mathContext))
        val scale = remain.toDouble() / perHeight
        // The centered row shrinks by up to one spacingRatio and slides up by remain; with scale
        // 0.543 and itemSize 144 it is about 136 px tall.
        var scaleHeight = itemSize * (1 - spacingRatio * scale)
        val y = ((height - itemSize) / 2.0 - remain.toDouble()).toFloat()
        val bottomY = (y + scaleHeight).toFloat()
        itemRect.set(
            0F,
            y,
            width.toFloat(),
            bottomY
        )
        // Alpha and size fall linearly with scale: at 0.543, alpha is about 199 of 255 and 48 px
        // text becomes about 41.5 px.
        textPaint.alpha = ((1 - stepTextAlpha * scale) * 255).toInt()
        textPaint.textSize = textSize * (1 - textScaleStep * scale).toFloat()
        Logger.debug("onDraw mOffset:${offset} ---index:$index----stepItemHeight:${perHeight}----top:${y}---bottom:${bottomY}---scale:${scale}")
        if (selectedIndex == index) {
            textPaint.typeface = Typeface.DEFAULT_BOLD
        } else {
            textPaint.typeface = Typeface.DEFAULT
        }
        var fontMetrics = textPaint.fontMetrics
        // Baseline offset so the text is vertically centered in itemRect
        canvas.drawText(
            items.get(index),
            itemRect.centerX() ,
            itemRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom,
            textPaint
        )
        // Reset so that neighbour rows draw non-bold.
        textPaint.typeface = Typeface.DEFAULT

        var lastTop = y
        // Rows above stack upward from the centered row's top, and each step away takes off
        // another spacingRatio of height, stepTextAlpha of alpha and textScaleStep of size. With
        // scale 0.543 and itemSize 144, the row just above is 121 px tall with alpha about 97 and
        // 29.5 px text.
        for (i in index - 1 downTo 0) {
            val itemHeight = (itemSize * (1 - scale * spacingRatio - (index - i) * spacingRatio)).toInt()
            this.itemHeight = itemHeight
            if (itemHeight == 0) {
                continue
            }
            itemRect.set(
                0F,
                lastTop - itemHeight,
                width.toFloat(),
                lastTop
            )
            // Stop once a row lies wholly above the view.
            if (itemRect.bottom < 0) {
                break
            }
            lastTop = itemRect.top
            Logger.debug("top lastTop:${lastTop}")
            // coerceAtLeast holds far rows at zero alpha and size instead of negative values.
            textPaint.alpha = ((1 - stepTextAlpha * scale - stepTextAlpha * (index - i)) * 255).toInt().coerceAtLeast(0)
            textPaint.textSize = textSize * (1 - textScaleStep * scale - (index - i) * textScaleStep).coerceAtLeast(0.0).toFloat()
            fontMetrics = textPaint.fontMetrics

            canvas.drawText(
                items.get(i),
                itemRect.centerX() ,
                itemRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom,
                textPaint
            )
        }

        lastTop = bottomY
        // Rows below stack downward from the centered row's bottom, and nextScale is scale minus
        // the steps away, so the next row grows toward full size as it nears the center. With
        // scale 0.543 it gets nextScale -0.457, which gives 137 px of height, alpha about 208 and
        // 42.5 px text.
        for (i in index + 1 until  items.size) {
            val nextScale = scale - (i - index)
            itemHeight = (itemSize * (1 + nextScale * spacingRatio)).toInt()
            if (itemHeight == 0) {
                continue
            }
            Logger.debug("bottom lastTop:${lastTop}")
            itemRect.set(
                0F,
                lastTop,
                width.toFloat(),
                lastTop + itemHeight
            )
            lastTop = itemRect.bottom
            // The first row that extends past the bottom is not drawn and ends the loop.
            if (lastTop > height) {
                break
            }
            textPaint.alpha = ((1 + stepTextAlpha * nextScale) * 255).toInt().coerceAtLeast(0)
            textPaint.textSize = textSize * (1 + textScaleStep * nextScale).coerceAtLeast(0.0).toFloat()
            fontMetrics = textPaint.fontMetrics

            canvas.drawText(
                items.get(i),
                itemRect.centerX() ,
                itemRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom,
                textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            Logger.debug("onDown")
            // Stops a running fling so that a touch holds the wheel in place.
            scroller.forceFinished(true)
            isTouching = true
            isDragging = false
            if (isFlinging) {
                scroller.forceFinished(true)
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            isDragging = true
            Logger.debug("onScroll:${distanceY}-----:${offset}")
            // distanceY is positive when the finger moves up, so dragging up raises offset and
            // brings later items to the center.
            offset += distanceY
            clampOffset()
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Logger.debug("onFling velocityY:${velocityY}----${offset}")
            isDragging = false
            isTouching = false
            isFlinging = true
            // The fling starts at offset.toInt(), so lastOffset matches it within a fraction of a
            // pixel and the first update adds no jump. With offset 200 and five items, currY may
            // run from -118 to 400, which maps back to offsets from 518 down to 0.
            lastOffset = offset
            // updateScroll moves offset opposite to currY, so the fling range is clampOffset's range
            // mirrored around the start position, and the scroller stops where a drag would be clamped.
            scroller.fling(
                0, offset.toInt(), 0, velocityY.toInt(),
                0, 0, (2 * offset - (items.size - 1) * itemSize * (1 - spacingRatio)).toInt(), (2 * offset).toInt()
            )
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Logger.debug("onSingleTapUp")
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Logger.debug("onSingleTapConfirmed")
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener).apply {
        // With long press enabled, the detector stops delivering scrolls after a pause; disabling
        // it keeps slow drags moving.
        setIsLongpressEnabled(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.debug("onTouchEvent:${event.action}--${event.x}---${event.y}")
        // The detector runs first, so onFling has already set isFlinging by the time the ACTION_UP
        // branch reads it.
        val touchConsume = gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                offsetAnimator?.cancel()
                // Keeps the parent from intercepting the drag; UP and CANCEL release it.
                findViewGroup()?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved && downY != event.y) {
                    moved = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    Logger.debug("mScroller isFinished:${scroller.isFinished}----${isFlinging}")
                    if (isFlinging) {
                        //开始惯性滑动到 mScroller.isFinished() 要一段时间，这里取巧处理
                        handler.sendEmptyMessageDelayed(100, 50)
                    } else {
                        // A drag that ends without a fling snaps immediately.
                        adjustItemCenter()
                    }
                }
                findViewGroup()?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                findViewGroup()?.requestDisallowInterceptTouchEvent(false)
            }
        }

        Logger.debug("onTouchEvent 22:${event.action}")

        // onDown returns true, so the view keeps receiving the rest of the gesture.
        return touchConsume
    }

    /**
     * Negative indexes are ignored, and an index past the end falls back to 0 with an error
     * logged. Offset jumps without animation and the listener is not called; index 3 gives offset
     * 388.8 when itemSize is 144.
     */
    fun setIndex(index: Int) {
        if (index >= 0) {
            if (index >= items.size) {
                Logger.error("数据出错")
                selectedIndex = 0
            } else {
                selectedIndex = index
            }
            offset = (selectedIndex * itemSize * (1 - spacingRatio)).toFloat()
            invalidate()
        }
    }

    /**
     * Starts again at the first item without notifying the listener.
     */
    fun setList(list: List<String>) {
        this.items.clear()
        this.items.addAll(list)
        selectedIndex = 0
        offset = 0F
        invalidate()
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    private fun adjustItemCenter() {
        offsetAnimator?.cancel()
        // This is one step between items, not the view height.
        val height: Float = (itemSize * (1 - spacingRatio)).toFloat()
        val mathContext = MathContext.DECIMAL32
        var currentIndex: Int
        // More than half a step past an item rounds up, and anything less truncates. Offset 200
        // with a step of 129.6 leaves 70.4, which exceeds 64.8, so index 2 is chosen and offset
        // animates from 200 to 259.2 over 100 ms.
        if (BigDecimal(offset.toString(), mathContext).remainder(BigDecimal(height.toString(), mathContext), mathContext).toFloat() > height / 2) {
            currentIndex = (offset / height + 1).toInt()
        } else {
            currentIndex = BigDecimal(offset.toString(), mathContext).divide(BigDecimal(height.toString(), mathContext), mathContext).toInt()
        }
        selectedIndex = currentIndex
        Logger.debug("adjustItemCenter mOffset:${offset} ---currentIndex:${currentIndex}----${height}")
        offsetAnimator = ValueAnimator().apply {
            setFloatValues(offset, selectedIndex * height)
            duration = 100
            addUpdateListener {
                offset = it.animatedValue as Float
                Logger.debug(" animating mOffset:${offset}")
                invalidate()
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                }

                // The listener hears only a completed snap; a cancel from a new touch or another
                // snap clears moved without reporting.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    moved = false
                    listener?.onSelect(selectedIndex)
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    moved = false
                }

                override fun onAnimationStart(animation: android.animation.Animator) {
                }

            })
            start()
        }
    }

    private fun updateScroll(isForce: Boolean) {
        // computeScrollOffset advances the Scroller and returns true while it is still moving.
        if (scroller.computeScrollOffset()) {
            // The Scroller is producing positions, so the fallback message is no longer needed.
            handler.removeMessages(100)
            Logger.debug("computeScroll:${offset} --- getCurrY:${scroller.currY}")
            // Offset moves opposite to currY by the change since the last frame.
            offset += lastOffset - scroller.currY
            lastOffset = scroller.currY.toFloat()
            clampOffset()
            invalidate()
            isScrolling = true
            return
        } else {
            Logger.debug("computeScroll stop")
            // After a fling that computeScroll saw, or one forced by the handler, clear the fling
            // state and snap unless a finger is down.
            if (isScrolling || isForce) {
                isFlinging = false
                isDragging = false
                if (!isTouching) {
                    handler.removeMessages(100)
                    adjustItemCenter()
                }
            }
            isScrolling = false
        }
    }

    private fun clampOffset() {
        // This is (n-1) steps: five items with a 129.6 step give 518.4.
        val maxOffset: Double = ((items.size - 1) * itemSize * (1 - spacingRatio))
        if (offset > maxOffset) {
            offset = maxOffset.toFloat()
            // Stopping the fling at a bound makes the next computeScroll see the Scroller finished
            // and snap.
            if (isFlinging) {
                scroller.forceFinished(true)
                isFlinging = false
            }
        } else if (offset < 0) {
            offset = 0f
            if (isFlinging) {
                isFlinging = false
                scroller.forceFinished(true)
            }
        }
        invalidate()
    }
}
