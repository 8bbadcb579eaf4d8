/*
 * Shows song lines of chord-and-lyric characters in a RecyclerView, with one highlighted current
 * line and a cover overlay that widens as playback moves along it. setLines puts headerCount blank
 * rows in front of the lines and one spacer row after them, and getItemViewType picks each row's
 * holder by comparing its position with currentIndex. Callers move the highlight with selectLine
 * or updateSelectionAt, feed time through setPlaybackPosition, and report edit and play events
 * through notifyRenveVo, onEditCharChanged and onCharPlayResult. Those calls post payloads that
 * the payload form of onBindViewHolder routes to ChordLineHolder. Running animators are kept in
 * textAnimators and coverAnimators, keyed by view, so a later bind or event can cancel the one
 * already running on a view.
 */
package chord.practice

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChordLineAutoPlayItemBinding
import app.binding.ChordLinePlayItemBinding
import app.binding.ChordLineStepCommonItemBinding
import app.binding.ChordLineStepTopItemBinding
import app.binding.ChordPlayingLineCharBinding
import app.chord.ChordDisplaySettings
import app.chord2.LyricGrouper
import app.config.SubscriptSpan
import app.ext.applyHighlightFont
import app.ext.applyNormalFont
import app.ext.dpToPx
import app.ext.findAppCompatActivity
import app.ext.gone
import app.ext.setTextColorRes
import app.ext.show
import app.ext.spToPx
import logging.Logger
import chord.theory.ChordTheory
import com.garlavio.base.page.DonnerActivity
import com.garlavio.data.ChordLyricChar
import com.garlavio.data.ChordLyricLine
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference
import kotlin.math.roundToLong

/**
 * The activity is held only through a weak reference, so every resource lookup falls back to a
 * default once it is gone. key goes to chord coloring and naming, and targetKey goes to
 * formatChord. headerCount sets how many blank rows lead the list and where currentIndex starts.
 * whenOnItemClicked receives the ChordLyricLine of whichever row was tapped, including header and
 * spacer rows.
 */
class ChordLyricAdapter(
    activity: DonnerActivity,
    var key: String? = null,
    var targetKey: String? = null,
    private val title: String?,
    val headerCount: Int = 2,
    val showNotation: Boolean = true,
    val largeText: Boolean,
    val whenOnItemClicked: (ChordLyricLine) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activityRef = WeakReference(activity)
    /**
     * Used by ChordLineHolder.bindLine only when showNotation is true; otherwise the raw chordName
     * is shown.
     */
    val chordNamer = ChordDisplaySettings.getInstance()
    /**
     * Holds the padding rows as well as the real lines, so an index here is always an adapter
     * position.
     */
    val items = mutableListOf<ChordLyricLine>()

    /**
     * An adapter position, not an index into the caller's lines: with headerCount 2 the first real
     * line sits at position 2, which is where this starts. updateSelectionAt adds headerCount for
     * callers that count from the first line.
     */
    var currentIndex = headerCount
        private set
    /**
     * Peak scale of pulseAnimator. animDuration is shared by every animator in this adapter, and
     * maxScale is the size the key label grows to in updateRenveVoState.
     */
    private val startScale: Float = 1.2857143f
    private val animDuration = 300L
    private val maxScale = 1.285f

    /**
     * Cleared at the start of every ChordLineHolder.bindLine and refilled only when that row is
     * the current or previous line, so it holds the buttons of the most recently bound such row.
     */
    val highlightedButtons = mutableListOf<YYButton>()
    /**
     * Maps a char button to the animator currently scaling it. Every path that starts a new scale
     * cancels the stored one first, so two animators never write the same button's scale at once.
     */
    val textAnimators = hashMapOf<View, ValueAnimator>()
    /**
     * Same idea for the cover copies of the char buttons. The key is nullable because the pulse
     * listener looks up a cover view that may not exist.
     */
    val coverAnimators = hashMapOf<View?, ValueAnimator>()
    /**
     * Set to the cover layout of the row last bound as the current line.
     */
    var coverLayout: LinearLayout? = null
    /**
     * Taken from the parent's paddingTop on the first onCreateViewHolder. After it becomes
     * non-zero it is never read again from the parent. SpacerHolder subtracts it from the spacer
     * height.
     */
    var topPadding = 0
        private set
    /**
     * Zero until setViewHeight is called. SpacerHolder derives the spacer row height from it.
     */
    private var viewHeight = 0
    /**
     * Kept in the same units as the chars' startTime and endTime, because updateCoverProgress
     * compares it with them directly.
     */
    private var playbackPosition: Long = 0L
    /**
     * onEditCharChanged acts only on the char equal to this one. clear2 and resetPlayback set it
     * back to null.
     */
    var selectedChar: ChordLyricChar? = null
    var editMode = false

    /**
     * Builds the padded list. For example, 3 lines with headerCount 2 give 6 rows: headers at 0
     * and 1, lines at 2 to 4, spacer at 5. Null lines give just the headerCount blanks plus the
     * spacer. currentIndex is not reset here.
     */
    fun setLines(lines: List<ChordLyricLine>?, key: String?, targetKey: String?) {
        items.clear()
        if (lines != null) {
            items.addAll(lines)
        }
        this.key = key
        this.targetKey = targetKey
        // Inserting at index 0 shifts every real line up by one each time, which is what makes
        // real lines start at position headerCount.
        repeat(this.headerCount) {
            items.add(0, ChordLyricLine())
        }
        items.add(ChordLyricLine())
        notifyDataSetChanged()
    }

    /**
     * Cancels every running animator before dropping the maps, so no animator keeps writing scales
     * to views that are no longer tracked. Unlike setLines it posts no notify call, and it leaves
     * currentIndex, key, targetKey and editMode as they are.
     */
    fun clear2() {
        textAnimators.values.forEach { it.cancel() }
        coverAnimators.values.forEach { it.cancel() }
        textAnimators.clear()
        coverAnimators.clear()
        highlightedButtons.clear()
        coverLayout = null
        items.clear()
        selectedChar = null
    }

    /**
     * Returns null once the activity has been collected, which is why every caller uses safe
     * calls.
     */
    val activity: DonnerActivity?
        get() = activityRef.get()

    /**
     * Returns the fallback, black by default, when the activity is gone.
     */
    fun getResourceColor(resId: Int, fallback: Int = Color.BLACK): Int {
        return activity?.getColor(resId) ?: fallback
    }

    /**
     * Returns the fallback, 0 by default, when the activity is gone.
     */
    fun getResourceDimension(resId: Int, fallback: Float = 0.0f): Float {
        return activity?.resources?.getDimension(resId) ?: fallback
    }

    // Endless pulse used to highlight the chord that is being played
    val pulseAnimator: ValueAnimator
        get() = ValueAnimator.ofFloat(1.0f, startScale).apply {
            // Each read of this getter builds a fresh animator. A caller must therefore keep the
            // instance it starts, as updateRenveVoState does by storing it in textAnimators and
            // coverAnimators, or it can never cancel it.
            duration = animDuration
            // With REVERSE and INFINITE the value rises for 300 ms, falls for 300 ms, and repeats
            // until something calls cancel.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }

    /**
     * Types 3 and 4, the current and next line, both fall to the else branch. Both therefore get
     * ChordLineHolder, while header rows get ClickableLineHolder and other lines get
     * PlainLineHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Records the parent's top padding only once, from the first holder created.
        if (this.topPadding == 0) {
            this.topPadding = parent.paddingTop
        }
        return when (viewType) {
            -1 -> ClickableLineHolder(ChordLineStepTopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            0 -> PlainLineHolder(ChordLineStepCommonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> SpacerHolder(ChordLineStepTopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ChordLineHolder(ChordLinePlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    // -1: header rows, 1: trailing spacer, 3: current line, 4: next line, 0: other lines
    override fun getItemViewType(position: Int): Int {
        // The order of checks matters: the last position is always the spacer, even when
        // currentIndex points at it, and header rows win over the current-line test. With
        // headerCount 2, six rows and currentIndex 2, the types are -1, -1, 3, 4, 0, 1.
        return when {
            position == items.size - 1 -> 1
            position < this.headerCount -> -1
            position == this.currentIndex -> 3
            position == this.currentIndex + 1 -> 4
            else -> 0
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * ClickableLineHolder has no bind step, so header rows keep their inflated content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChordLineHolder -> holder.bindLine(position)
            is SpacerHolder -> holder.bindSpacer(position)
            is PlainLineHolder -> holder.bindLine(position)
        }
    }

    /**
     * An empty payload list falls through to the full bind. Otherwise each payload is handled in
     * order: "select_changed" rebinds the whole line, "time_update" only moves the cover on chord
     * rows, and RenveVo and PlayResult reach only ChordLineHolder. Unknown payloads and holder
     * types that no branch matches are left untouched, so notify ranges that cover header or
     * spacer rows do them no harm.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                "select_changed" -> {
                    when (holder) {
                        is ChordLineHolder -> holder.bindLine(position)
                        is PlainLineHolder -> holder.bindLine(position)
                    }
                }
                "time_update" -> {
                    when (holder) {
                        is ChordLineHolder -> holder.updateCoverProgress(position)
                        is PlainLineHolder -> holder.bindLine(position)
                    }
                }
                is RenveVo -> {
                    if (holder is ChordLineHolder) {
                        holder.handleRenveVo(position, payload)
                    }
                }
                is PlayResult -> {
                    if (holder is ChordLineHolder) {
                        Logger.log("setPlayResult0")
                        holder.handlePlayResult(position, payload)
                    }
                }
            }
        }
    }

    /**
     * Rebinds only the last row, the spacer, because it is the only row whose size depends on
     * viewHeight.
     */
    fun setViewHeight(height: Int) {
        this.viewHeight = height
        Logger.log("setPatentViewHeight:$height")
        if (items.isNotEmpty()) {
            notifyItemChanged(items.size - 1)
        }
    }

    /**
     * Tapping the spacer still reports its blank line. The position check skips the callback when
     * bindingAdapterPosition is NO_POSITION (-1) during a layout change.
     */
    inner class SpacerHolder(val binding: ChordLineStepTopItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(View.OnClickListener {
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < items.size) {
                    whenOnItemClicked.invoke(items[bindingAdapterPosition])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
        }

        fun bindSpacer(position: Int) {
            val layoutParams = itemView.layoutParams
            if (layoutParams != null) {
                // For example, with viewHeight 2000, a step_play_height of 100 px, headerCount 2
                // and topPadding 40, the height is 2000 - 300 - 40 = 1660 px.
                layoutParams.height = (viewHeight - getResourceDimension(R.dimen.step_play_height) * (headerCount + 1)).toInt() - topPadding
                itemView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Header rows only forward taps and send the click to the analytics helper.
     */
    inner class ClickableLineHolder(val binding: ChordLineStepTopItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(View.OnClickListener {
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < items.size) {
                    whenOnItemClicked.invoke(items[bindingAdapterPosition])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
        }
    }

    /**
     * Payload that names the char whose chord view should be marked, by index into line.list. A
     * playState of 1, together with editMode, makes updateRenveVoState start the growth and pulse;
     * any other value only resets the view.
     */
    class RenveVo(val editCharIndex: Int, val playState: Int = 1)
    /**
     * Payload holding the index in line.list of a char that was just played. It is matched against
     * the Int tags that bindLine puts on chord views.
     */
    class PlayResult(val index: Int)

    inner class PlainLineHolder(val binding: ChordLineStepCommonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The start padding comes from the chord_list_start_margin dimension, or 0 without an
            // activity.
            binding.root.setPadding(activity?.resources?.getDimension(R.dimen.chord_list_start_margin)?.toInt() ?: 0, 0, dpToPx(16), 0)
        }

        /**
         * Only an empty, non-null char list hides the text; a null list still shows
         * lineStringTrimStart. Shown text is dimmed to 0.3 alpha.
         */
        fun bindLine(position: Int) {
            Logger.log("setData position:$position")
            val line = items[position]
            val chars = line.list
            if (chars != null && chars.isEmpty()) {
                gone(binding.defaultText)
                return
            }
            show(binding.defaultText)
            binding.defaultText.text = line.lineStringTrimStart
            binding.defaultText.alpha = 0.3f
        }
    }

    inner class ChordLineHolder(val binding: ChordLinePlayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The char groups of the line as last bound while it was current. updateCoverProgress
         * reads them, and they stay null until this holder has been bound as the current line.
         */
        private var lineChars: List<List<ChordLyricChar>>? = null
        /**
         * padLeft goes before the first group, padMid between groups, and padWide between groups
         * when the whole line is chords. All are converted from dp to px once per holder.
         */
        private val padLeft = dpToPx(6)
        private val padTop = dpToPx(0)
        private val padRight = dpToPx(16)
        private val padMid = dpToPx(4)
        private val padWide = dpToPx(12)

        init {
            // Takes padLeft off the list margin, never going below 0, because the first group adds
            // padLeft back. A 20 dp margin gives 14 dp here plus 6 dp on the first group, so the
            // text still starts at 20 dp.
            binding.root.setPadding(maxOf((activity?.resources?.getDimension(R.dimen.chord_list_start_margin)?.toInt() ?: 0) - padLeft, 0), 0, dpToPx(16), 0)
            binding.root.setOnClickListener(View.OnClickListener {
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < items.size) {
                    whenOnItemClicked.invoke(items[bindingAdapterPosition])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
            // The scroll view gets its own tap detection through a GestureDetector. onSingleTapUp
            // reports the line to whenOnItemClicked and returns false. That false passes back
            // through the touch listener, so the scroll view still handles the event itself.
            activity?.let { act ->
                val detector = GestureDetector(
                    act,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            if (bindingAdapterPosition >= 0 && bindingAdapterPosition < items.size) {
                                whenOnItemClicked.invoke(items[bindingAdapterPosition])
                            }
                            return false
                        }
                    }
                )
                binding.scrollView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            }
        }

        /**
         * Returns an animator that has not been started, running from `from` to `to` over
         * animDuration. Callers add their own update listeners.
         */
        private fun createScaleAnimator(view: View, from: Float, to: Float = 1.0f, isAttached: Boolean): ValueAnimator {
            return ValueAnimator.ofFloat(from, to).apply {
                duration = animDuration
            }
        }

        /**
         * Searches the chord views for the one whose tag equals result.index. bindLine tags each
         * chord view with the index of its group's first char, and text holders carry no Int tag.
         * When onCharPlayResult could not find the char, the index is -1, which no tag equals, so
         * nothing changes.
         */
        fun handlePlayResult(position: Int, result: PlayResult) {
            Logger.log("setPlayResult1")
            val line = items[position]
            if (line.list.isEmpty()) return
            for (view in binding.stepChordLayout.children) {
                if (view.tag == result.index) {
                    val charButton = view.findViewById<YYButton>(R.id.char_text)
                    val keyTextView = view.findViewById<TextView>(R.id.key_info)
                    val errorView = view.findViewById<View>(R.id.error_view)
                    // Returns rather than moving on, so no later child is checked.
                    if (charButton == null || keyTextView == null) {
                        return
                    }
                    val clc = line.list[result.index]
                    playCharResult(clc, charButton, keyTextView, errorView!!, true, result)
                }
            }
        }

        /**
         * First repaints the button in its chord color. When animate is false, it stops the key
         * label and both scale animators and leaves the scales at 1. A negative playResult is a
         * miss: it blinks when animated, and otherwise resets the edit state. Any other result
         * shrinks the label and button back from their current scale and flashes the correct_view
         * badge.
         */
        fun playCharResult(char: ChordLyricChar, charText: YYButton, keyView: TextView, errorView: View, animate: Boolean, result: PlayResult) {
            charText.setYYBackgroundNormalColor(ChordTheory.chordColor(char.chord, key))
            // Sets the pivot to bottom-center, so scaling keeps the label's bottom edge in place.
            keyView.pivotY = keyView.height.toFloat()
            keyView.pivotX = keyView.width / 2.0f
            if (!animate) {
                val keyAnimator = keyView.tag as? ValueAnimator
                if (keyAnimator != null && keyAnimator.isRunning) {
                    keyAnimator.cancel()
                }
                keyView.scaleX = 1.0f
                keyView.scaleY = 1.0f
                textAnimators[charText]?.cancel()
                // The cover row's twin of this chord view carries the same tag, which is how it is
                // found here.
                val coverChild = binding.stepChordCoverLayout.children.find { it.tag == result.index }
                if (coverChild != null) {
                    Logger.log("charCoverScaleViewMap cancel index:${coverChild.tag}")
                    val coverButton = coverChild.findViewById<YYButton>(R.id.char_text) ?: return
                    coverAnimators[coverButton]?.cancel()
                }
            }
            if (char.playResult < 0) {
                if (animate) {
                    // Blink the background of a wrongly played chord
                    charText.setYYBackgroundNormalColor(getResourceColor(R.color.transparent))
                    // Timing of the blink: transparent at once, chord color at 40 ms, transparent
                    // at 80 ms and chord color again at 120 ms. Each step first checks that the
                    // button is still attached and the char still counts as a played error, so a
                    // detach or a state change ends the blink.
                    charText.postDelayed({
                        if (charText.isAttachedToWindow && char.isPlayedError) {
                            charText.setYYBackgroundNormalColor(ChordTheory.chordColor(char.chord, key))
                        }
                    }, 40L)
                    charText.postDelayed({
                        if (charText.isAttachedToWindow && char.isPlayedError) {
                            charText.setYYBackgroundNormalColor(getResourceColor(R.color.transparent))
                        }
                    }, 2 * 40L)
                    charText.postDelayed({
                        if (charText.isAttachedToWindow && char.isPlayedError) {
                            charText.setYYBackgroundNormalColor(ChordTheory.chordColor(char.chord, key))
                        }
                    }, 3 * 40L)
                    return
                }
                // A miss without animation calls updateRenveVoState with playState 0. That resets
                // the label and cancels the pulses without starting new ones.
                updateRenveVoState(bindingAdapterPosition, items[bindingAdapterPosition].editCharIndex, 0)
                return
            }
            // The correct_view badge is looked up in the char button's parent; without one, the
            // success animation is skipped and only the error view is hidden.
            val parentGroup = charText.parent as? ViewGroup
            val correctView = parentGroup?.findViewById<ImageView>(R.id.correct_view)
            if (correctView != null) {
                correctView.animation?.cancel()
                if (animate) {
                    (keyView.tag as? ValueAnimator)?.cancel()
                    // Runs from the label's current scale back to 1.0, so a label grown to
                    // maxScale shrinks smoothly. When it reaches 1.0 the text color goes back to
                    // text_1, undoing the chord color used in edit mode.
                    val keyAnimator = createScaleAnimator(keyView, keyView.scaleX, isAttached = true)
                    keyAnimator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        keyView.scaleX = value
                        keyView.scaleY = value
                        if (value == 1.0f) {
                            keyView.setTextColor(getResourceColor(R.color.text_1))
                        }
                    }
                    keyAnimator.start()
                    // Kept in the view's tag so the next call, or bindLine, can find and cancel
                    // it.
                    keyView.tag = keyAnimator
                    // Starts from the pulse's current value, so there is no jump. If the pulse was
                    // at 1.15, the button animates from 1.15 to 1.0 over 300 ms.
                    val fromScale = (textAnimators[charText]?.animatedValue as? Float) ?: charText.scaleX
                    textAnimators[charText]?.cancel()
                    val animators = textAnimators
                    val charAnimator = createScaleAnimator(charText, fromScale, isAttached = false)
                    var charCoverTextView: View? = null
                    // Finds the cover twin by tag and hands its map entry to charAnimator, so a
                    // single animator scales both the button and its cover copy.
                    for (coverChild in binding.stepChordCoverLayout.children) {
                        if (coverChild.tag != result.index) {
                            continue
                        }
                        charCoverTextView = coverChild.findViewById(R.id.char_text)
                        coverAnimators[charCoverTextView]?.cancel()
                        coverAnimators[charCoverTextView] = charAnimator
                        break
                    }
                    charAnimator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        charText.scaleX = value
                        charText.scaleY = value
                        charCoverTextView?.scaleX = value
                        charCoverTextView?.scaleY = value
                    }
                    charAnimator.start()
                    // Stored under the button so a later bind or cancel can find it.
                    animators[charText] = charAnimator
                    // The badge drawable is chosen by the same chordColorIndex that picks the
                    // chord's color.
                    correctView.setImageResource(ChordTheory.getLevelDrawables()[ChordTheory.chordColorIndex(char.chord, key)])
                    show(correctView)
                    Logger.log("setPlayResult play success char:$char")
                    // Fades 0.3 to 1.0 to 0.0 over 300 ms. Both end and cancel force alpha to 0,
                    // so the badge stays invisible afterwards even though it remains shown.
                    val alphaAnimator = ValueAnimator.ofFloat(0.3f, 1.0f, 0.0f)
                    alphaAnimator.duration = animDuration
                    correctView.tag = alphaAnimator
                    alphaAnimator.addUpdateListener { correctView.alpha = it.animatedValue as Float }
                    alphaAnimator.doOnEnd { correctView.alpha = 0.0f }
                    alphaAnimator.doOnCancel { correctView.alpha = 0.0f }
                    alphaAnimator.start()
                } else {
                    gone(correctView)
                }
            }
            // The error view is hidden on every path that reaches here, animated or not.
            gone(errorView)
        }

        /**
         * Finds the chord view tagged editCharIndex, puts its key label back to scale 1 and
         * cancels the button and cover pulses. The label is then colored: by chord in edit mode,
         * text_1 otherwise. Only when editMode is on and playState is 1 does it start the label
         * growth and a new shared pulse.
         */
        fun updateRenveVoState(position: Int, editCharIndex: Int, playState: Int) {
            Logger.log("setRenveVoState position:$position index:$editCharIndex")
            val line = items[position]
            if (line.list.isEmpty()) return
            for (child in binding.stepChordLayout.children) {
                val tag = child.tag
                if (tag == editCharIndex) {
                    val charButton = child.findViewById<TextView>(R.id.char_text)
                    val keyTextView = child.findViewById<TextView>(R.id.key_info)
                    if (charButton == null || keyTextView == null) {
                        return
                    }
                    keyTextView.pivotY = keyTextView.height.toFloat()
                    keyTextView.pivotX = keyTextView.width / 2.0f
                    keyTextView.scaleX = 1.0f
                    keyTextView.scaleY = 1.0f
                    val scaleAnimator = keyTextView.tag as? ValueAnimator
                    if (scaleAnimator != null && scaleAnimator.isRunning) {
                        scaleAnimator.cancel()
                    }
                    keyTextView.setTextColor(
                        if (editMode) ChordTheory.chordColor(line.list[(tag as? Int) ?: 0].chord, key)
                        else activity?.getColor(R.color.text_1) ?: 0
                    )
                    textAnimators[charButton]?.cancel()
                    val coverChild = binding.stepChordCoverLayout.children.find { it.tag == editCharIndex }
                    var coverButton: YYButton? = null
                    if (coverChild != null) {
                        coverButton = coverChild.findViewById(R.id.char_text)
                    }
                    if (coverButton != null) {
                        coverAnimators[coverButton]?.cancel()
                    }
                    if (editMode && playState == 1) {
                        keyTextView.pivotY = keyTextView.height.toFloat()
                        keyTextView.pivotX = keyTextView.width / 2.0f
                        // scaleX was set to 1.0 just above, so this runs from 1.0 to maxScale.
                        val animator = ValueAnimator.ofFloat(keyTextView.scaleX, maxScale)
                        animator.addUpdateListener {
                            // The listener writes only while its animator is still the one in the
                            // label's tag. An animator replaced by a newer one stops moving the
                            // label even if it keeps running.
                            if (it == keyTextView.tag) {
                                val value = it.animatedValue as Float
                                keyTextView.scaleX = value
                                keyTextView.scaleY = value
                            }
                        }
                        keyTextView.tag = animator
                        // Because scaleX is 1.0 at this point, this works out to (1.285 - 1) /
                        // (1.285 - 1) * 300 = 300 ms.
                        animator.duration = ((maxScale - keyTextView.scaleX) / (maxScale - 1) * animDuration).roundToLong()
                        animator.start()
                        val pulse = pulseAnimator
                        val coverView: View? = coverButton
                        // One pulse drives both the button and its cover copy. Each branch writes
                        // only while the pulse is still the entry in its map, so replacing either
                        // entry silences that branch.
                        pulse.addUpdateListener {
                            if (it == textAnimators[charButton]) {
                                val value = it.animatedValue as Float
                                charButton.scaleX = value
                                charButton.scaleY = value
                            }
                            if (it == coverAnimators[coverView]) {
                                val value = it.animatedValue as Float
                                coverView?.scaleX = value
                                coverView?.scaleY = value
                            }
                        }
                        textAnimators[charButton] = pulse
                        if (coverButton != null) {
                            coverAnimators[coverButton] = pulse
                        }
                        pulse.start()
                    }
                }
            }
        }

        /**
         * The line records editCharIndex even when it has no chars, so the value is already in
         * place for later binds.
         */
        fun handleRenveVo(position: Int, renveVo: RenveVo) {
            val line = items[position]
            line.editCharIndex = renveVo.editCharIndex
            if (line.list.isEmpty()) {
                return
            }
            updateRenveVoState(position, renveVo.editCharIndex, renveVo.playState)
        }

        // Gathers reusable chord and text views and inflates the missing ones
        fun collectViews(
            chordViews: MutableList<ViewGroup>,
            textViews: MutableList<ViewGroup>,
            textHolderViewGroup: ViewGroup,
            chordHolderViewGroup: ViewGroup,
            viewGroup: ViewGroup,
            chordCount: Int,
            textCount: Int
        ) {
            // Holder containers are drained first and the live layout second, so spare views are
            // reused before the views currently on screen. Children with id pre_layout count as
            // text views; every other ViewGroup counts as a chord view.
            for (view in textHolderViewGroup.children) {
                if (view is ViewGroup) textViews.add(view)
            }
            for (view in chordHolderViewGroup.children) {
                if (view is ViewGroup) chordViews.add(view)
            }
            for (view in viewGroup.children) {
                if (view is ViewGroup && view.id == R.id.pre_layout) textViews.add(view)
            }
            for (view in viewGroup.children) {
                if (view is ViewGroup && view.id != R.id.pre_layout) chordViews.add(view)
            }
            // Inflates only the shortfall. With 3 chord groups, one spare in the holder and one in
            // the layout, one new view is inflated. Inflated views have no parent and no layout
            // params, which is why bindLine builds LinearLayout params when they are missing.
            if (chordViews.size < chordCount) {
                val count = chordCount - chordViews.size
                for (i in 0 until count) {
                    val root = ChordLineAutoPlayItemBinding.inflate(
                        LayoutInflater.from(itemView.context)
                    ).root as ViewGroup
                    chordViews.add(root)
                }
            }
            if (textViews.size < textCount) {
                val count = textCount - textViews.size
                for (i in 0 until count) {
                    val root = ChordPlayingLineCharBinding.inflate(
                        LayoutInflater.from(itemView.context)
                    ).root
                    textViews.add(root)
                }
            }
        }

        /**
         * Rebuilds the row from its grouped chars. Each group becomes either a plain text holder
         * or a chord view, pulled from pools of reused views. The current and previous lines also
         * get a matching cover row. Unused chord views are parked in stepChordHolder for the next
         * bind.
         */
        fun bindLine(position: Int) {
            Logger.log("setData position:$position")
            val line = items[position]
            val chars = line.list
            if (chars != null && chars.isEmpty()) {
                gone(binding.stepChordLayout)
                return
            }
            val isCurrent = position == currentIndex
            val isPrevious = position == currentIndex - 1
            // LyricGrouper splits the line into groups. A group whose first char's chord has an
            // empty note is lyric text; any other group is a chord.
            val groups = LyricGrouper.instance.groupLineChords(line)
            if (isCurrent) {
                // Only the current line refreshes lineChars, so updateCoverProgress always
                // measures the line that is playing.
                lineChars = groups
            }
            var chordGroupCount = 0
            var textGroupCount = 0
            for (group in groups) {
                if (group.isEmpty()) continue
                val chord = group[0].chord
                if (TextUtils.isEmpty(chord?.note)) textGroupCount++ else chordGroupCount++
            }
            val normalChords = ArrayList<ViewGroup>()
            val normalTexts = ArrayList<ViewGroup>()
            val coverChords = ArrayList<ViewGroup>()
            val coverTexts = ArrayList<ViewGroup>()
            show(binding.stepChordLayout)
            // The current line's cover starts at width 0 and is widened by updateCoverProgress.
            // The previous line's cover is set to MATCH_PARENT, so the whole line appears covered.
            // On other lines the cover is hidden.
            if (isCurrent) {
                show(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = "start"
                val widthParams = binding.stepChordCoverWidthLayout.layoutParams
                widthParams.width = 0
                binding.stepChordCoverWidthLayout.layoutParams = widthParams
                binding.stepChordCoverWidthLayout.tag = "start"
            } else if (isPrevious) {
                show(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = ""
                val widthParams = binding.stepChordCoverWidthLayout.layoutParams
                widthParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.stepChordCoverWidthLayout.layoutParams = widthParams
                binding.stepChordCoverWidthLayout.tag = ""
            } else {
                gone(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = ""
            }
            // Resets horizontal scroll, because a reused row may still be scrolled from its
            // previous line.
            binding.scrollView.scrollTo(0, 0)
            collectViews(
                normalChords, normalTexts, binding.noChordPlayingLineTextHolder,
                binding.stepChordHolder, binding.stepChordLayout,
                chordGroupCount, textGroupCount
            )
            // Cover pools are only needed when a cover row is drawn.
            if (isCurrent || isPrevious) {
                collectViews(
                    coverChords, coverTexts, binding.noChordCoverTextHolder,
                    binding.coverChordHolder, binding.stepChordCoverLayout,
                    chordGroupCount, textGroupCount
                )
            }
            // Runs after collecting, so the collected views are detached and can be added back in
            // group order.
            binding.stepChordLayout.removeAllViews()
            binding.stepChordCoverLayout.removeAllViews()
            highlightedButtons.clear()
            // Running count of chars in earlier groups, used as each view's tag. Group sizes 2, 1
            // and 3 give tags 0, 2 and 3.
            var charIndex = 0
            val groupCount = groups.size
            for (groupIndex in 0 until groupCount) {
                val group = groups[groupIndex]
                val firstChar = group[0]
                val chord = firstChar.chord
                if (TextUtils.isEmpty(chord?.note)) {
                    // Lyric text without a chord
                    val text = LyricGrouper.instance.joinChars(group)
                    // Always takes the first pooled view and then removes it from the pool, so the
                    // pool is used up front to back.
                    val textHolder: View = normalTexts[0]
                    val preText = normalTexts[0].findViewById<TextView>(R.id.pre_text)
                    preText.text = text
                    preText.setPadding(if (groupIndex == 0) padLeft else 0, 0, 0, 0)
                    textHolder.setPadding(0, padTop, 0, 0)
                    preText.tag = charIndex
                    setTextColorRes(preText, R.color.text_1)
                    // Rows other than current and previous are drawn dimmed at 16sp; the current
                    // and previous rows use the highlight font at 18sp, or 21sp with largeText.
                    if (!isCurrent && !isPrevious) {
                        applyNormalFont(preText)
                        preText.alpha = 0.3f
                        preText.textSize = 16.0f
                    } else {
                        applyHighlightFont(preText)
                        preText.textSize = if (largeText) 21.0f else 18.0f
                    }
                    (textHolder.parent as? ViewGroup)?.removeView(textHolder)
                    binding.stepChordLayout.addView(textHolder)
                    normalTexts.remove(textHolder)
                    if (isCurrent || isPrevious) {
                        // The cover copy of the text uses theme_primary2, so the part under the
                        // widening cover looks different from the text beneath it.
                        val coverTextHolder: View = coverTexts[0]
                        val coverPreText = coverTexts[0].findViewById<TextView>(R.id.pre_text)
                        coverPreText.text = text
                        coverPreText.setPadding(if (groupIndex == 0) padLeft else 0, 0, 0, 0)
                        coverTextHolder.setPadding(0, padTop, 0, 0)
                        coverPreText.tag = charIndex
                        coverPreText.setTextColor(getResourceColor(R.color.theme_primary2))
                        applyHighlightFont(coverPreText)
                        coverPreText.textSize = if (largeText) 21.0f else 18.0f
                        (coverTextHolder.parent as? ViewGroup)?.removeView(coverTextHolder)
                        binding.stepChordCoverLayout.addView(coverTextHolder)
                        coverTexts.remove(coverTextHolder)
                    }
                } else {
                    val chordView: View = normalChords[0]
                    // The tag is the count of characters in earlier groups. handlePlayResult and
                    // updateRenveVoState match a char index against it.
                    chordView.tag = charIndex
                    val correctView = chordView.findViewById<View>(R.id.correct_view)
                    if (correctView != null) {
                        gone(correctView)
                    }
                    val keyInfo = chordView.findViewById<TextView>(R.id.key_info)
                    (keyInfo.tag as? ValueAnimator)?.cancel()
                    keyInfo.setTextColor(getResourceColor(R.color.text_1))
                    val chordName: String? = if (showNotation) {
                        chordNamer.formatChord(firstChar.chord?.chordName, key, targetKey)
                    } else {
                        firstChar.chord?.chordName
                    }
                    val hasAccidental = chordName?.contains("\u266f") == true || chordName?.contains("\u266d") == true
                    // A null name or one shorter than 2 chars is set as is, since there is nothing
                    // after the first char to shrink.
                    if ((chordName?.length ?: 0) < 2) {
                        keyInfo.text = chordName
                    } else {
                        val builder = SpannableStringBuilder(chordName)
                        val span = AbsoluteSizeSpan(spToPx(10))
                        // Everything after the first character is drawn at 10sp: "C♯m7" keeps "C"
                        // full size and shrinks "♯m7". With a sharp or flat, character 1 alone also
                        // gets SubscriptSpan(-0.3f).
                        builder.setSpan(span, 1, chordName!!.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        if (hasAccidental) {
                            builder.setSpan(SubscriptSpan(-0.3f), 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        }
                        keyInfo.text = builder
                        keyInfo.movementMethod = LinkMovementMethod.getInstance()
                    }
                    // Reused views may keep a scale or alpha from an earlier animation, so these
                    // are reset on every bind.
                    keyInfo.pivotY = keyInfo.height.toFloat()
                    keyInfo.pivotX = keyInfo.width / 2.0f
                    keyInfo.scaleX = 1.0f
                    keyInfo.scaleY = 1.0f
                    keyInfo.alpha = 1.0f
                    // Worked padding for a line that is not all chords, with 3 groups: first group
                    // 6 dp start and 4 dp end, middle 4 and 4, last 4 and 0. A single group gets 6
                    // and 0, because both the first-group and last-group rules apply.
                    var startPad = padMid
                    if (line.isLineAllChord) {
                        startPad = padWide
                    }
                    var endPad = startPad
                    if (groupIndex == 0) {
                        startPad = padLeft
                    }
                    if (groupIndex == groups.size - 1) {
                        endPad = 0
                    }
                    chordView.setPadding(startPad, 0, endPad, 0)
                    val params = chordView.layoutParams as? LinearLayout.LayoutParams
                        ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    val textSize = activity?.let { findAppCompatActivity(it) }?.resources
                        ?.getDimension(R.dimen.chord_char_text_size) ?: 0.0f
                    // The width comes from the chord_char_text_size dimension plus padding, not
                    // from the text. With a 40 px dimension and pads of 12 and 8 px, the view is
                    // 60 px wide.
                    params.width = (textSize + startPad.toFloat() + endPad.toFloat()).toInt()
                    chordView.layoutParams = params
                    val charButton = chordView.findViewById<YYButton>(R.id.char_text)
                    // Cancels any animator left on the reused button before its scale is reset.
                    textAnimators[charButton]?.cancel()
                    charButton.scaleX = 1.0f
                    charButton.scaleY = 1.0f
                    charButton.alpha = 1.0f
                    charButton.text = LyricGrouper.instance.joinChars(group)
                    charButton.tag = firstChar
                    charButton.setYYBackgroundNormalColor(ChordTheory.chordColor(firstChar.chord, key))
                    if (!isCurrent && !isPrevious) {
                        charButton.textSize = 16.0f
                    } else {
                        // Buttons of the current and previous lines are tracked in
                        // highlightedButtons and drawn larger.
                        highlightedButtons.add(charButton)
                        charButton.textSize = if (largeText) 21.0f else 18.0f
                    }
                    (chordView.parent as? ViewGroup)?.removeView(chordView)
                    binding.stepChordLayout.addView(chordView)
                    normalChords.remove(chordView)
                    if (isCurrent || isPrevious) {
                        // The cover chord copy keeps the same tag and padding as the chord view
                        // beneath it, so lookups by tag find both. By default it fills the height,
                        // and it is drawn as a black background at 0.5 alpha.
                        val coverChordView: View = coverChords[0]
                        coverChordView.tag = charIndex
                        coverChordView.setPadding(startPad, 0, endPad, 0)
                        val coverParams = coverChordView.layoutParams as? LinearLayout.LayoutParams
                            ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        val coverTextSize = activity?.let { findAppCompatActivity(it) }?.resources
                            ?.getDimension(R.dimen.chord_char_text_size) ?: 0.0f
                        coverParams.width = (coverTextSize + startPad.toFloat() + endPad.toFloat()).toInt()
                        coverChordView.layoutParams = coverParams
                        val coverButton = coverChordView.findViewById<YYButton>(R.id.char_text)
                        coverButton.scaleX = 1.0f
                        coverButton.scaleY = 1.0f
                        coverAnimators[coverButton]?.cancel()
                        coverButton.setYYBackgroundNormalColor(coverButton.context.getColor(R.color.black))
                        coverButton.alpha = 0.5f
                        (coverChordView.parent as? ViewGroup)?.removeView(coverChordView)
                        binding.stepChordCoverLayout.addView(coverChordView)
                        coverChords.remove(coverChordView)
                    }
                }
                charIndex += group.size
            }
            // Only leftover normal chord views are parked in stepChordHolder for the next bind.
            // Leftover text views and cover views are not put back here.
            for (view in normalChords) {
                if (view.parent !is ViewGroup) {
                    binding.stepChordHolder.addView(view)
                }
            }
            if (isCurrent) {
                // Records this row's cover layout as the adapter's current one.
                coverLayout = binding.stepChordCoverLayout
            }
        }

        // Stretches the cover up to the playback position and keeps it scrolled into view
        fun updateCoverProgress(position: Int) {
            // Walks the groups in order, adding each child's width until it reaches the group
            // whose time range holds playbackPosition. Inside that group it adds the width of the
            // text before the playing char, plus the elapsed fraction of that char. For a char
            // from 1000 to 1500 that is 40 px wide, time 1250 adds 20 px.
            val groups = lineChars
            if (groups != null && groups.isEmpty()) {
                return
            }
            val time = playbackPosition
            val size = lineChars!!.size
            var offset = 0.0f
            var groupIndex = 0
            while (true) {
                var charIndex = -1
                if (groupIndex >= size) {
                    groupIndex = -1
                    break
                }
                val group = lineChars!![groupIndex].toMutableList()
                val startTime = group[0].startTime
                val endTime = group[group.size - 1].endTime
                // The group test is half-open, so a time equal to a group's end goes to the next
                // group. The char test includes both ends, so at a shared boundary the earlier
                // char wins.
                if (startTime <= time && time < endTime) {
                    var index = 0
                    for (c in group) {
                        if (time <= c.endTime && c.startTime <= time) {
                            charIndex = index
                            break
                        }
                        index++
                    }
                    val current = group[charIndex]
                    // Relies on stepChordLayout holding exactly one child per group, in group
                    // order, as bindLine adds them.
                    val child = binding.stepChordLayout.getChildAt(groupIndex)
                    val passedWidth: Float
                    if (child is TextView) {
                        val parentGroup = child.parent as? ViewGroup
                        val start = offset + (parentGroup?.paddingStart ?: 0)
                        val before = LyricGrouper.instance.joinChars(group.subList(0, charIndex))
                        offset = start + child.paint.measureText(before.toString()).toInt()
                        val text = current.char?.toString() ?: ""
                        passedWidth = child.paint.measureText(text) * (time.toFloat() - current.startTime)
                    } else if (child is ViewGroup && child.id == R.id.pre_layout) {
                        val parentGroup = child.parent as? ViewGroup
                        val start = offset + (parentGroup?.paddingStart ?: 0)
                        val preText = child.findViewById<TextView>(R.id.pre_text)
                        val before = LyricGrouper.instance.joinChars(group.subList(0, charIndex))
                        offset = start + preText.paint.measureText(before.toString()).toInt()
                        val text = current.char?.toString() ?: ""
                        passedWidth = preText.paint.measureText(text) * (time.toFloat() - current.startTime)
                    } else {
                        val charView = child.findViewById<TextView>(R.id.char_text)
                        val timeValue = time.toFloat()
                        // When time is exactly at the char's start, the chord view's x is not
                        // added.
                        if (timeValue - current.startTime != 0.0f) {
                            offset += charView.x
                        }
                        passedWidth = charView.width * (timeValue - current.startTime)
                    }
                    offset += (passedWidth / (current.endTime - current.startTime)).toInt()
                    break
                }
                offset += binding.stepChordLayout.getChildAt(groupIndex).width
                groupIndex++
            }
            // When no group contains the time, the cover width and scroll are left unchanged.
            if (groupIndex < 0) {
                return
            }
            val layoutParams = binding.stepChordCoverWidthLayout.layoutParams
            val width = offset.toInt()
            layoutParams.width = width
            binding.stepChordCoverWidthLayout.layoutParams = layoutParams
            // Once the cover edge passes the middle, the view scrolls to keep it centered. With
            // width 700 and a 1000 px scroll view, it scrolls to 200; below the middle it stays at
            // 0.
            if (width > binding.scrollView.width / 2) {
                val scrollView = binding.scrollView
                scrollView.scrollTo(width - scrollView.width / 2, 0)
                return
            }
            binding.scrollView.scrollTo(0, 0)
        }
    }

    /**
     * Rebinds previous, current and next lines: index 5 rebinds 4 to 6. With no previous row at
     * index 0, only 0 and 1 are rebound. No payload is sent, so each row gets a full bind.
     */
    fun refreshCurrentLine() {
        val index = currentIndex
        if (index >= 1) {
            notifyItemRangeChanged(index - 1, 3)
        } else {
            notifyItemRangeChanged(index, 2)
        }
    }

    fun changeTargetKey(targetKey: String?) {
        // A null or empty key is ignored, keeping the old targetKey and posting no notify.
        if (TextUtils.isEmpty(targetKey)) return
        this.targetKey = targetKey
        val index = currentIndex
        if (index >= 1) {
            notifyItemRangeChanged(index - 1, 3)
        } else {
            notifyItemRangeChanged(index, 2)
        }
    }

    /**
     * Both keys change before the rebind, so the three rows redraw with the new naming and colors.
     */
    fun setKeys(original: String, targetKey: String) {
        this.targetKey = targetKey
        this.key = original
        val index = currentIndex
        if (index >= 1) {
            notifyItemRangeChanged(index - 1, 3)
        } else {
            notifyItemRangeChanged(index, 2)
        }
    }

    /**
     * The position is always stored, but "time_update" is posted only in edit mode and only inside
     * the current line's span. For a line from 1000 to 4000, position 4200 is stored and the row
     * is not updated.
     */
    fun setPlaybackPosition(position: Long) {
        playbackPosition = position
        if (!editMode) return
        val line = items[currentIndex]
        if (line.list.isEmpty()) return
        val start = line.startTime
        val end = line.list[line.list.size - 1].endTime
        if (position > end || start > position) return
        notifyItemChanged(currentIndex, "time_update")
    }

    /**
     * With animate false it returns before currentIndex changes. A step to the next line uses one
     * range of four rows: old 3 to new 4 rebinds 2 to 5. Any other move rebinds the old rows first
     * and the new ones after. For example, 3 to 7 rebinds 2 to 4 and then 6 to 9.
     */
    fun selectLine(position: Int, animate: Boolean = true) {
        if (!animate) return
        val oldIndex = currentIndex
        if (oldIndex + 1 == position) {
            currentIndex = position
            if (oldIndex >= 1) {
                notifyItemRangeChanged(oldIndex - 1, 4, "select_changed")
            } else {
                notifyItemRangeChanged(oldIndex, 3, "select_changed")
            }
            return
        }
        if (oldIndex >= 1) {
            notifyItemRangeChanged(oldIndex - 1, 3, "select_changed")
        } else {
            notifyItemRangeChanged(oldIndex, 2, "select_changed")
        }
        currentIndex = position
        if (position >= 1) {
            notifyItemRangeChanged(position - 1, 4, "select_changed")
        } else {
            notifyItemRangeChanged(position, 3, "select_changed")
        }
    }

    /**
     * Acts only in edit mode, for the char equal to selectedChar, and only when index is the
     * current line. indexOf gives -1 when the char is not in the line.
     */
    fun onEditCharChanged(index: Int, note: ChordLyricChar) {
        if (editMode && this.selectedChar != null && note == this.selectedChar) {
            if (index != currentIndex) return
            items[index].editCharIndex = items[index].list.indexOf(note)
            notifyItemChanged(index, RenveVo(items[index].editCharIndex))
        }
    }

    fun notifyRenveVo(position: Long) {
        // Reads the current line before setPlaybackPosition and sends its stored editCharIndex.
        val line = items[currentIndex]
        // A negative position skips the playback update but still sends RenveVo. playState is 1
        // only in edit mode.
        if (position >= 0) {
            setPlaybackPosition(position)
        }
        notifyItemChanged(currentIndex, RenveVo(line.editCharIndex, if (editMode) 1 else 0))
    }

    fun updateSelectionAt(position: Int) {
        selectLine(position + headerCount)
    }

    /**
     * Sets the edit char of the playing line; -1 clears it. The row is rebound only when notify
     * is true.
     */
    fun setEditCharIndex(index: Int, notify: Boolean) {
        // getOrNull makes this a no-op when currentIndex is past the end, for example after clear2
        // empties items.
        val line = items.getOrNull(currentIndex) ?: return
        line.editCharIndex = index
        if (notify) notifyItemChanged(currentIndex)
    }

    /**
     * Drops the chosen char and puts the playback position back to the start, then rebinds the
     * rows around the current line.
     */
    fun resetPlayback() {
        selectedChar = null
        playbackPosition = 0L
        // refreshCurrentLine sends no payload, so each row gets a full bindLine, which cancels
        // reused buttons' animators and resets their scales.
        refreshCurrentLine()
    }

    fun onCharPlayResult(index: Int, note: ChordLyricChar) {
        // Results for any line other than the current one are ignored. indexOf yields -1 for an
        // unknown char, and handlePlayResult then matches no view.
        if (currentIndex != index) return
        notifyItemChanged(index, PlayResult(items[index].list.indexOf(note)))
    }
}
