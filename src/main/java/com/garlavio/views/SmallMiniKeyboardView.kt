/*
 * Draws a compact piano keyboard as a ConstraintLayout of ImageView keys covering the MIDI range
 * midiFrom..midiTo. Styled attributes or the setters fix that range, and rebuildKeys then
 * recreates one key per note. White keys form a weighted horizontal chain that shares the width,
 * while black keys are fixed-size views brought to the front and anchored to the preceding white
 * key. Callers mark keys as pressed or as left/right-hand tips through the setters, which refill
 * the three ImageView sets and then let refreshKeyImages repaint every key by priority.
 * Piano-index setters add 21 to convert to MIDI before taking the same MIDI path.
 */
package com.garlavio.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.updateLayoutParams
import app.di.StyleableIds
import app.ext.dpToPx
import com.garlavio.doriff.R
import kotlin.Pair

/** 小型鋼琴鍵盤：每個鍵為一個 ImageView，鍵數由起始 MIDI 與琶數（每琶 12 鍵）決定。 */
class SmallMiniKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Width each white key would get if the view width were split evenly; it is set only in
     * onSizeChanged, so it stays 0 until the first layout.
     */
    var whiteKeyWidth = 0f
    private var midiFrom = 48          // C3
    private var midiTo = 0  // 根據 eightDegrees 動態計算（每琶 12）
    private var eightDegrees = 1
    /**
     * Keys currently drawn with the pressed image; the setters clear and refill it, and
     * refreshKeyImages gives it top priority.
     */
    val pressingKeys = mutableSetOf<ImageView>()
    private var showText = false
    /**
     * Left-hand or single-hand tip keys; when a key is also in rightHandTipsKeys, the image for
     * this set wins.
     */
    val tipsKeys = mutableSetOf<ImageView>()
    // 雙手模式第二層高亮（用於左/右手各自提示）
    val rightHandTipsKeys = mutableSetOf<ImageView>()
    var showTopLine = true
    private val topLineView = View(context)
    /**
     * One ImageView per note in ascending order; index i is MIDI midiFrom + i and is also the
     * key's tag, which every setter relies on when mapping a note to a key.
     */
    val keys= mutableListOf<ImageView>()
    private var keyWidth : Float = if (isInEditMode) 108f else dpToPx(36).toFloat()//单个黑键的宽,单位px
    private var keyHeight : Float = if (isInEditMode) 174f else dpToPx(58).toFloat()//单个黑键的高,单位px

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                StyleableIds.attrIds165
            ).apply {
                // Attributes are read by position in StyleableIds.attrIds165; a missing octave
                // count reads as 0, which lets the orientation default below apply.
                eightDegrees = getInt(
                    2,
                    0
                )
                showTopLine =
                    getBoolean(5, true)
                midiFrom =
                    getInt(4, 48)

                // endMidiKey 為 0 時依琶數計算結束鍵
                val endMidiKey =
                    getInt(3, 0)
                if (endMidiKey == 0 && eightDegrees == 0) {
                    // 預設依螢幕方向：landscape=3 琶，其他=1 琶
                    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    eightDegrees = if (isLandscape) 3 else 1
                }
                // Example: midiFrom 48 with 3 octaves gives 48 + 36 - 1 = 83, so 36 keys; a
                // non-zero end key attribute is used as given.
                midiTo = if (endMidiKey != 0) endMidiKey else (midiFrom + eightDegrees * 12 - 1)
                keyWidth =  getDimension(1, dpToPx(36).toFloat())
                keyHeight =  getDimension(0, dpToPx(58).toFloat())

                recycle()
            }
        }

        rebuildKeys()
    }
   private  fun rebuildKeys() {
       removeAllViews() // 重新設定琶數/起始時整體重建
       keys.clear()
       // The range is inclusive at both ends, so 48..59 gives 12 keys.
       val total = midiTo - midiFrom + 1
        for(position in 0 until total){
            // isWhiteKey receives the offset from midiFrom, not the MIDI number, so the
            // white/black pattern repeats every 12 keys counted from the first key.
            val isWhite = isWhiteKey(position)
            val imageView = ImageView(context).apply {
                tag = position
                id = View.generateViewId()
                setImageResource(if (isWhite) R.drawable.bg_piano_small_key_white else R.drawable.bg_piano_small_key_black)
            }
            keys.add(imageView)
            addView(imageView)
        }
        // 黑鍵不更新此值，約束一律錨定到上一個白鍵
        var lastWhiteId = 0
        keys.forEachIndexed { index, iv ->
            if (index == 0) {
                // The first key starts the white-key chain at the parent's start and ends at the
                // next white key, skipping the second key if it is black. The lookups at index + 1
                // and index + 2 need at least two or three keys.
                iv.updateLayoutParams<LayoutParams> {
                    width = 0
                    marginStart = dpToPx(1)
                    marginEnd = dpToPx(1)
                    horizontalWeight = 1f
                    height = MATCH_PARENT
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                    startToStart = PARENT_ID
                    val itemIndex = keys[index + 1].tag as Int
                    endToStart = if (isWhiteKey(itemIndex)) keys[index + 1].id else keys[index + 2].id
                }
                lastWhiteId = iv.id

            } else {
                // The index is used directly here; it equals the key's tag because tags come from
                // the same loop position.
                if (!isWhiteKey(index)) {
                    // Moving black keys to the front lets them overlap the white chain instead of
                    // being hidden beneath it.
                    iv.bringToFront()
                    iv.updateLayoutParams<LayoutParams> {
                        topToTop = PARENT_ID
                        // The black key spans from the start of the previous white key to the end
                        // of the next white key. With its fixed width, it sits centred over the
                        // boundary between them. A black end key has no next key and ends at the parent.
                        endToEnd = if (index == keys.size - 1) PARENT_ID else keys[index + 1].id
                        width = keyWidth.toInt()
                        height = keyHeight.toInt()
                        startToStart = lastWhiteId
                    }
                } else {
                    iv.updateLayoutParams<LayoutParams> {
                        marginStart = dpToPx(1)
                        marginEnd = dpToPx(1)
                        width = 0
                        horizontalWeight = 1f
                        height = MATCH_PARENT
                        // Each white key starts where the previous white key ends, so the white
                        // keys form one connected chain whose equal horizontalWeight values share
                        // the width evenly.
                        startToEnd = lastWhiteId
                        // The last white key (the end key, or the one before a black end key)
                        // closes the chain at the parent's end edge. Without this, the weights
                        // would have nothing to stretch against.
                        if (index == keys.size - 1 || index == keys.size - 2 && !isWhiteKey(index + 1)) {
                            endToEnd = PARENT_ID
                        } else {
                            val itemIndex = keys[index + 1].tag as Int
                            endToStart = if (isWhiteKey(itemIndex)) keys[index + 1].id else keys[index + 2].id
                        }
                        // Vertical anchoring copies the previous white key, which itself fills the
                        // parent's height.
                        bottomToBottom = lastWhiteId
                        topToTop = lastWhiteId
                    }
                    // Only white keys advance lastWhiteId, so a following black key is positioned
                    // against this one.
                    lastWhiteId = iv.id
                }
            }
        }

        invalidate()
   }
    private fun getFromMidiKey(): Int = midiFrom
    private fun getEndMidiKey(): Int = midiTo

    /**
     * Each key's image is derived only from the current sets, so calling this after any setter
     * keeps all keys consistent.
     */
    private fun refreshKeyImages(force: Boolean = false) {
        keys.forEach { key ->
            when {
                // Pressed keys keep their pressed image; then left-hand tips take priority over
                // right-hand tips when both mark the same key. Other keys go back to their plain
                // white or black image.
                pressingKeys.contains(key) -> key.setImageResource(if (isWhiteKey(key.tag as Int)) R.drawable.bg_piano_key_white else R.drawable.bg_piano_key_black)
                tipsKeys.contains(key) -> key.setImageResource(R.drawable.bg_piano_small_key_tips)
                rightHandTipsKeys.contains(key) -> key.setImageResource(R.drawable.bg_piano_small_key_right_tips)
                isWhiteKey(key.tag as Int) -> key.setImageResource(R.drawable.bg_piano_small_key_white)
                else -> key.setImageResource(R.drawable.bg_piano_small_key_black)
            }
        }
    }

    fun isWhiteKey(position: Int): Boolean {
        // Offsets 0, 2, 4, 5, 7, 9 and 11 in each group of 12 are white and the rest are black;
        // for example, position 13 gives 1, a black key.
        val whiteKeys = listOf(0, 2, 7, 9, 11, 4,5)
        return position % 12 in whiteKeys
    }

    fun setShowText(value: Boolean) {
        showText = value
    }



    /**
     * Positions are offsets into keys, where 0 is midiFrom, not MIDI numbers, and out-of-range
     * offsets are ignored. The parameter shadows the pressingKeys field but fills only tipsKeys.
     */
    fun setTipsKeys(pressingKeys: List<Int>) {
        tipsKeys.clear()
        pressingKeys.forEach { pos ->
            if (pos in 0..(midiTo - midiFrom)) {
                tipsKeys.add(keys[pos])
            }
        }
        refreshKeyImages()
    }

    fun getList(): List<ImageView> = keys

    fun getTopLineView(): View = topLineView

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Counts white keys over the absolute MIDI numbers midiFrom..midiTo; 48..59 gives 7, so a
        // width of 700 px yields 100 px.
        val whiteKeyCount = (getFromMidiKey()..getEndMidiKey()).count { isWhiteKey(it) }
        whiteKeyWidth = w / whiteKeyCount.toFloat()
        invalidate()
    }

    /**
     * 設定琶數（每琶 12 鍵），並重新構建 keys。
     */
    fun setEightDegrees(degrees: Int) {
        eightDegrees = degrees
        // Any end key set by attribute is replaced by the computed end; for example, midiFrom 48
        // with 2 octaves gives 71.
        midiTo = midiFrom + eightDegrees * 12 - 1
        // The key views are rebuilt to match the new range, also before the first layout.
        rebuildKeys()
    }


    fun setPressingKeys(pressingKeys: List<Int>) {
        // Piano index 0 maps to MIDI 21, so index 27 becomes 48, which is the first key when
        // midiFrom is 48.
        setPressingKeysByMidi(pressingKeys.map { position -> position + 21 })
    }

    //根據midi來切換選中的按鍵
    fun setPressingKeysByMidi(notes: List<Int>) {
        // Only pressingKeys is replaced and the tip sets stay, so a key that is both pressed and
        // tipped shows as pressed.
        pressingKeys.clear()
        notes.forEach { midi ->
            if (midi in midiFrom..midiTo) {
                val idx = midi - midiFrom
                if (idx in keys.indices) {
                    val key = keys[idx]
                    pressingKeys.add(key)
                    // The image is applied at once, and refreshKeyImages then repaints all keys
                    // from the sets.
                    val imgRes = if (isWhiteKey(key.tag as Int)) R.drawable.bg_piano_key_white else R.drawable.bg_piano_key_black
                    key.setImageResource(imgRes)
                }
            }
        }
        refreshKeyImages()
    }

    /*
     * 左右手組合版本：將左右手 MIDI 轉換到琴鍵高亮。
     * - 左手琴鍵填入 tipsKeys
     * - 右手琴鍵填入 rightHandTipsKeys，以不同圖示顯示
     */
    fun setTipsKeysByMidiBothHands(notes: List<Int>, rightHandNotes: List<Int>) {
        // 清空舊標記
        tipsKeys.clear()
        rightHandTipsKeys.clear()

        // 如果本琶內沒有對應的 MIDI，會略過
        notes.forEach { midi ->
            if (midi in midiFrom..midiTo) {
                val idx = midi - midiFrom
                // Duplicate notes collapse because the target is a set, and notes outside the
                // range are dropped.
                if (idx in keys.indices) tipsKeys.add(keys[idx])
            }
        }
        rightHandNotes.forEach { midi ->
            if (midi in midiFrom..midiTo) {
                val idx = midi - midiFrom
                if (idx in keys.indices) rightHandTipsKeys.add(keys[idx])
            }
        }
        // 統一由 refreshKeyImages 處理高亮顯示
        refreshKeyImages()
    }



    /**
     * Number values are truncated by toInt before the 21 offset is added, so 30.7 becomes 30 and
     * then MIDI 51.
     */
    fun setKeysByPianoIndex(pressingKeys: List<Number>, rightHandPressingKeys: List<Number>) {
        setTipsKeysByMidiBothHands(
            pressingKeys.map { position -> position.toInt() + 21 },
            rightHandPressingKeys.map { position -> position.toInt() + 21 }
        )
    }

    /**
     * @param pressingKeys 琴鍵位置索引，內部轉成 MIDI（位置 + 21）後交給 setTipsKeysByMidi。
     */
    fun setFullPianoTipsKeys(pressingKeys: List<Int>) {
        // Unlike the Pair overload, this goes through setTipsKeysByMidi, which clears only
        // tipsKeys and leaves rightHandTipsKeys unchanged.
        setTipsKeysByMidi(pressingKeys.map { position -> position + 21 })
    }

    fun setTipsKeysByMidi(notes: List<Int>) {
        tipsKeys.clear()
        notes.forEach { midi ->
            if (midi in midiFrom..midiTo) {
                val idx = midi - midiFrom
                if (idx in keys.indices) {
                    tipsKeys.add(keys[idx])
                }
            }
        }
        refreshKeyImages()
    }

    /**
     * The octave count is kept and the range shifts; for example, starting at 60 with 1 octave
     * gives 60..71, and all key views are rebuilt.
     */
    fun setMidiFrom(newFrom: Int) {
        midiFrom = newFrom
        // 維持當前設定的琶數，不在 setMidiFrom 中隱式改變琶數
        midiTo = midiFrom + eightDegrees * 12 - 1
        rebuildKeys()
    }

    fun setFullPianoTipsKeys(pair: Pair<List<Int>, List<Int>>) {
        // Both lists hold piano indices; the first becomes left-hand tips and the second becomes
        // right-hand tips.
        setKeysByPianoIndex(pair.first, pair.second)
    }
}
