/*
 * Renders a piano keyboard as a ConstraintLayout of ImageView keys covering the inclusive MIDI
 * range midiFrom..toMidi, and tracks which keys are pressed or highlighted. rebuildKeys creates
 * one key per note. It chains the white keys with equal weights across the width and centres
 * fixed-size black keys over the seams between neighbouring white keys. Touches and the
 * setPressing, setTips and applyKeyHighlights calls only fill the pressedKeys, tipsKeys and
 * rightHandTipsKeys sets. updateKeyPressState then copies those sets onto each key's pressed and
 * selected state, and every MIDI input is shifted by midiFrom to find its key.
 */
package com.garlavio.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.doriff.R
import chord.theory.ChordTheory
import app.ext.dpToPx
import app.ext.hide
import app.ext.show
import app.config.DeviceUtils
import logging.Logger
import app.di.StyleableIds

class MiniKeyboardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Reused across rebuilds: rebuildKeys removes every child and re-adds this same view last, so
     * it draws above the keys.
     */
    val topLineView = View(context)

    /**
     * Read only when rebuildKeys creates the white-key labels, so a later change shows only after
     * the next rebuild.
     */
    var showText = false
    /**
     * Like showText, this is applied only at the end of rebuildKeys.
     */
    var topLineVisible = true
    private var isClickEnabled: Boolean = false
    /**
     * Sizes only the black keys; white keys get their width from the chain weights and fill the
     * height. In edit mode these are raw pixels rather than converted dp.
     */
    var keyWidth: Float = if (isInEditMode) 108f else 36.dpToPx().toFloat()
    var keyHeight: Float = if (isInEditMode) 174f else 58.dpToPx().toFloat()
    var midiFrom: Int = 48
        set(value: Int) {
            // span is read before the field is overwritten; for example, range 48..59 with octaves
            // 0 gives span 11, so setting 60 yields toMidi 71.
            val span = toMidi - field
            field = value
            toMidi = if (octaves > 0) midiFrom + octaves * 12 - 1 else midiFrom + span
            // toMidi is derived from midiFrom and octaves, or from the current span when no
            // octave count is set, so a new start keeps the same span.
            if (width > 0) rebuildKeys() // only rebuild once the view already has a width
        }

    /**
     * Aliases used for the range checks in the *ByMidi setters.
     */
    private val endMidiKey: Int
        get() = toMidi
    private val fromMidiKey: Int
        get() = midiFrom

    /**
     * A value of 0 means toMidi alone defines the range, and the midiFrom setter then keeps it as
     * a span.
     */
    private var octaves: Int = 1
     /**
      * This is the inclusive last note and starts at 48 + 12 - 1 = 59, one octave. Assigning it
      * directly does not rebuild the keys.
      */
     var toMidi: Int = midiFrom + octaves * 12 - 1

    /**
     * A key's position in this list is its offset from midiFrom and equals its Int tag.
     */
    private val keyViews = mutableListOf<ImageView>()
    /**
     * Set in onSizeChanged as the view width divided by the white-key count.
     */
    var whiteKeyWidth: Float = 0f
    /**
     * Replaced wholesale on every touch event and on every setPressingKeys* call.
     */
    private val pressedKeys = mutableSetOf<ImageView>()
    /**
     * Keys selected through the first highlight list or the tips setters.
     */
    private val tipsKeys = mutableSetOf<ImageView>()

    // 右手指示键盘集合
    private val rightHandTipsKeys = mutableSetOf<ImageView>()

    interface OnMiniKeyboardViewListener

    init {
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, StyleableIds.MiniKeyboardView)
            // Attribute indices point into StyleableIds.MiniKeyboardView, so they must match that
            // array's order.
            octaves = ta.getInt(
                2,
                0
            )
            topLineVisible = ta.getBoolean(
                5, true
            )
            // This runs the midiFrom setter while octaves still holds the attribute value (0 if
            // unset), so toMidi first keeps the default span. Width is 0 here, so no rebuild
            // happens.
            midiFrom = ta.getInt(
                4,
                48
            )
            toMidi = ta.getInt(3, 0)
            // A toMidi attribute wins over octaves. With neither set, tablets get 3 octaves and
            // other devices 1; for example, midiFrom 48 on a tablet gives toMidi 83 and 36 keys.
            if (toMidi == 0 && octaves == 0) octaves = if (DeviceUtils.isTablet(context)) 3 else 1
            if (toMidi == 0) toMidi = midiFrom + octaves * 12 - 1
            keyWidth = ta.getDimension(
                1,
                36.dpToPx().toFloat()
            )
            keyHeight = ta.getDimension(
                0,
                58.dpToPx().toFloat()
            )
            ta.recycle()
        }

        isClickable = true
        // Builds the keys before the first layout, so keyViews is already filled while width is
        // still 0.
        rebuildKeys()
    }

    /**
     * Returns the live keyViews list itself, so it reflects later rebuilds.
     */
    fun getList(): List<ImageView> = keyViews

    /**
     * Recomputes toMidi from the current midiFrom; for example, 48 with degrees 2 gives 71. Before
     * layout, onSizeChanged handles the rebuild once the key count no longer matches.
     */
    fun setEightDegrees(degrees: Int) {
        octaves = degrees
        toMidi = midiFrom + degrees * 12 - 1
        if (width > 0) rebuildKeys() // only rebuild once the view already has a width
    }

    fun setIsEnableClickKey(enable: Boolean) {
        // Gates onTouchEvent; while false, touches are consumed but change nothing.
        isClickEnabled = enable
    }

    private fun rebuildKeys() {
        removeAllViews()
        keyViews.clear()
        // The range is inclusive: 48..59 gives 12 keys.
        val keyCount = toMidi - midiFrom + 1

        for (i in 0 until keyCount) {
            // Colour is decided from the offset i, not the MIDI number, so the white/black pattern
            // starts at midiFrom. Label text likewise comes from i.
            val isWhite = isWhiteKey(i)
            val key = ImageView(context).apply {
                tag = i
                // Generated ids let the constraints below reference neighbouring keys.
                id = View.generateViewId()
                setImageResource(
                    if (isWhite) R.drawable.bg_piano_key_white else R.drawable.bg_piano_key_black
                )
            }
            keyViews.add(key)
            addView(key)

            //symbol text
            if (isWhite){
                val noteSymbol = DonnerTextView(context).apply {
                    textSize = 14f
                    setTextColor(context.getColor(R.color.text_10))
                    text = getNoteName(i)
                    tag = "tag_" + i
                }

                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // Centres the label horizontally on its key, 20dp above the key's bottom.
                    bottomToBottom = key.id
                    endToEnd = key.id
                    startToStart = key.id
                    bottomMargin = 20.dpToPx()
                }

                addView(noteSymbol, layoutParams)
                if (showText) noteSymbol.show() else noteSymbol.hide()
            }

        }

        // 布局
        var prev: View? = null
        // Builds a single horizontal chain of white keys. prev always holds the last white key,
        // because black keys return before prev is updated.
        keyViews.forEachIndexed { index, key ->
            if (prev == null) {
                (key.layoutParams as LayoutParams).apply {
                    width = 0
                    marginStart = 1.dpToPx()
                    marginEnd = 1.dpToPx()
                    horizontalWeight = 1f
                    height = LayoutParams.MATCH_PARENT
                    startToStart = 0
                    topToTop = 0
                    bottomToBottom = 0
                    // Links to the next white key, which is index+1 or index+2 when a black key
                    // lies between; for example, C at 0 links to D at 2.
                    endToStart = if (isWhiteKey(keyViews[index + 1].tag as Int)) keyViews[index + 1].id else keyViews[index + 2].id
                }.let { key.layoutParams = it }
            } else {
                if (!isWhiteKey(index)) {
                    // Moving to the end of the child order makes the black key draw over its white
                    // neighbours.
                    key.bringToFront()
                    (key.layoutParams as LayoutParams).apply {
                        // Spanning from the start of the previous white key to the end of the next
                        // one, with a fixed width, centres the key over their shared edge, as C#
                        // sits between C and D. This reads index+1, so the range is expected to
                        // end on a white key.
                        startToStart = prev!!.id
                        endToEnd = keyViews[index + 1].id
                        width = keyWidth.toInt()
                        height = keyHeight.toInt()
                        topToTop = LayoutParams.PARENT_ID
                    }.let { key.layoutParams = it }
                    // black keys are not used as the anchor for the following keys
                    return@forEachIndexed
                } else {
                    (key.layoutParams as LayoutParams).apply {
                        marginStart = 1.dpToPx()
                        marginEnd = 1.dpToPx()
                        width = 0
                        horizontalWeight = 1f
                        height = LayoutParams.MATCH_PARENT // 强制充满父布局高度
                        startToEnd = prev!!.id
                        // The last white key closes the chain at the parent's end; every other
                        // white key links to the next white key, as the first key does.
                        if (index == keyViews.size - 1) {
                            endToEnd = 0
                        } else {
                            endToStart = if (isWhiteKey(keyViews[index + 1].tag as Int)) keyViews[index + 1].id else keyViews[index + 2].id
                        }
                        topToTop = prev!!.id
                        bottomToBottom = prev!!.id
                    }.let { key.layoutParams = it }
                }
            }

            prev = key



        }
        topLineView.apply {
            setBackgroundColor(context.getColor(R.color.dark_red))
        }.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, 3.dpToPx())) }

        if (topLineVisible) topLineView.show() else topLineView.hide()

        invalidate()
    }

    fun getNoteName(midiNote: Int): String {
        // Indexes by the remainder mod 12. rebuildKeys passes key offsets, so offset 0 maps to
        // noteNames[0].
        return ChordTheory.noteNames[midiNote % 12]
    }

    fun isPointInside(view: View, x: Int, y: Int): Boolean {
        val left = view.left
        val top = view.top
        val right = view.right
        val bottom = view.bottom
        // Uses the child's position in this layout, which is the same space as the MotionEvent
        // coordinates here. Bounds are inclusive, so a point on a shared border hits both keys.
        return x in left..right && y in top..bottom
    }

    fun isWhiteKey(index: Int): Boolean {
        // 12平均律，白键: 0,2,4,5,7,9,11
        return when (index % 12) {
            // Works on any int by remainder; for example, 13 gives 1, which is black.
            0, 2, 4, 5, 7, 9, 11 -> true
            else -> false
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var count = 0
        // Counts white keys by MIDI number; 48..59 gives 7, so a width of 1080px gives about 154.3
        // per key.
        for (i in midiFrom..toMidi) {
            if (isWhiteKey(i)) count++
        }
        whiteKeyWidth = w.toFloat() / count
        // Catches range changes made while width was 0, since the setters skip rebuilding then.
        // Only the key count is compared, and post runs the rebuild later on the UI thread.
        if (keyViews.size != toMidi - midiFrom + 1) post { rebuildKeys() }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returns true even when disabled, so the gesture is still consumed.
        if (!isClickEnabled) return true
        // A null event gives 0 pointers, which skips the loop and just refreshes the key states.
        val pointerCount = event?.pointerCount ?: 0

        Logger.log("Pointer Count: $pointerCount")

        // The last finger lifting releases every pressed key and empties the set.
        if (pointerCount <= 1 && event?.actionMasked == MotionEvent.ACTION_UP) { // 松开单指时取消所有按下状态
            pressedKeys.forEach { key ->
                if (key.isPressed) key.isPressed = false
            }
            pressedKeys.clear()
            return true
        }

        // Every other action rebuilds the set from all reported pointers. During ACTION_POINTER_UP
        // the lifting pointer is still counted, so its key stays pressed until the next event.
        pressedKeys.clear()
        for (i in 0 until pointerCount) {
            val pointerId = event!!.getPointerId(i)
            val x = event.getX(i)
            val y = event.getY(i)

            Logger.log("Pointer ID: $pointerId, x: $x, y: $y")

            for (k in keyViews.indices) {
                val key = keyViews[k]
                // A key already claimed by an earlier pointer is skipped, so two fingers on one
                // key press it once.
                if (key in pressedKeys) {
                    continue
                }
                if (isPointInside(key, x.toInt(), y.toInt())) {
                    // Keys are scanned in order, so the white key under a black key is found
                    // first; if the next key is black and also holds the point, the black key
                    // wins. For example, a touch on C# hits C at 0, then presses key 1.
                    if (k + 1 < keyViews.size && !isWhiteKey(k + 1) && isPointInside(
                            keyViews[k + 1],
                            x.toInt(),
                            y.toInt()
                        )
                    ) {
                        pressedKeys.add((keyViews[k + 1]))
                    } else {
                        pressedKeys.add((key))
                    }

                    Logger.log("Pointer ID: $pointerId, Pressing MIDI Key: $k")
                    // Each pointer presses at most one key.
                    break
                }
            }
        }

        Logger.log("Pressing MIDI Keys: $pressedKeys")

        updateKeyPressState(true)
        return true
    }

    fun setOnMiniKeyboardViewListener(listener: MiniKeyboardView.OnMiniKeyboardViewListener?) {
    }

    fun setPressingKeysByMidi(notes: List<Int>) {

        // Replaces rather than merges: afterwards only the given notes are pressed.
        pressedKeys.clear()

        for (note in notes) {
            if (note < fromMidiKey || note > endMidiKey) continue
            // Offset from the range start; for example, midiFrom 48 and note 52 give index 4. The
            // size check also covers keyViews lagging behind a range change that has not been
            // rebuilt yet.
            val index = note - fromMidiKey
            if (index < 0 || index >= keyViews.size) continue
            val target = keyViews[index]
            pressedKeys.add(target)
        }

        updateKeyPressState()
    }

    /**
     * Unlike the ByMidi variant, the values are key offsets used directly as list indices.
     */
    fun setTipsKeys(pressingKeys: List<Int>) {
        tipsKeys.clear()

        for (note in pressingKeys) {
            if (note < 0 || note >= keyViews.size) continue
            val target = keyViews[note]
            tipsKeys.add(target)
        }

        updateKeyPressState()
    }

    fun setTipsKeysByMidi(notes: List<Int>) {
        // Clears only tipsKeys; keys in rightHandTipsKeys stay selected.
        tipsKeys.clear()

        for (note in notes) {
            if (note < fromMidiKey || note > endMidiKey) continue
            val index = note - fromMidiKey
            if (index < 0 || index >= keyViews.size) continue
            val target = keyViews[index]
            tipsKeys.add(target)

        }

        updateKeyPressState()
    }

    fun convertAndApplyHighlights(rightHand: List<Int>?, leftHand: List<Int>?) {
        // Shifts inputs by 21 into MIDI numbers; for example, 39 becomes 60, which is shown only
        // if it lies within midiFrom..toMidi.
        val offset = 21
        val rightHandMidi = rightHand?.map { it + offset }
        val leftHandMidi = leftHand?.map { it + offset }
        applyKeyHighlights(rightHandMidi, leftHandMidi)
    }

    fun applyKeyHighlights(rightHand: List<Int>?, leftHand: List<Int>?) {
        // 清空之前的指示
        tipsKeys.clear()
        rightHandTipsKeys.clear()
        // 处理主手指示
        rightHand?.forEach { midi ->
            if (midi in midiFrom..toMidi) {
                val index = midi - midiFrom
                if (index in keyViews.indices) {
                    val key = keyViews[index]
                    tipsKeys.add(key)

                    val isWhiteKey = isWhiteKey(key.tag as Int)
                    // First-list keys get the plain drawables, while second-list keys get the
                    // _right_hand variants. Both end up selected, so the drawable is what tells
                    // them apart.
                    key.setImageResource(if (isWhiteKey) R.drawable.bg_piano_key_white else R.drawable.bg_piano_key_black)
                }
            }
        }

        // 处理辅助手指示
        leftHand?.forEach { midi ->
            if (midi in midiFrom..toMidi) {
                val index = midi - midiFrom
                if (index in keyViews.indices) {
                    val key = keyViews[index]
                    rightHandTipsKeys.add(key)

                    val isWhiteKey = isWhiteKey(key.tag as Int)
                    key.setImageResource(if (isWhiteKey) R.drawable.bg_piano_key_white_right_hand else R.drawable.bg_piano_key_black_right_hand)
                }
            }
        }

        updateKeyPressState()
    }

    fun setPressingKeys(pressingKeys: List<Int>) {
        // Applies the same +21 shift before the MIDI lookup.
        setPressingKeysByMidi(pressingKeys.map { it + 21 })
    }

    fun setFullPianoTipsKeys(pair: Pair<List<Int>, List<Int>>) {
        // The first list fills tipsKeys and the second fills rightHandTipsKeys.
        convertAndApplyHighlights(pair.first, pair.second)
    }

    fun setFullPianoTipsKeys(pressingKeys: List<Int>) {
        // Applies the +21 shift and then replaces only tipsKeys.
        setTipsKeysByMidi(pressingKeys.map { it + 21 })
    }

    fun updateKeyPressState(inThread: Boolean = false) {
        // 重置按下状态并添加新的按下状态
        keyViews.forEach { key ->
            if (key.isPressed) key.isPressed = false
            // The first pass clears every key, so after the second pass the views mirror the three
            // sets exactly.
            if (key.isSelected) key.isSelected = false
        }
        keyViews.forEach { key ->
            if (key in pressedKeys) {
                if (!key.isPressed) key.isPressed = true
            }


            // 应用主手指示状态
            if (key in tipsKeys) {
                if (!key.isSelected) {
                    key.isSelected = true
                }
            }

            // 应用辅助手指示状态
            if (key in rightHandTipsKeys) {
                if (!key.isSelected) {
                    key.isSelected = true
                }
            }
        }
    }
}
