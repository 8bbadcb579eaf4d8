/*
 * Shows the lines of a song as a scrolling chord practice list in a RecyclerView. `measures` holds
 * the real lines, with `count` empty measures added in front and one empty measure added at the
 * end. Each row's view type comes from its position relative to `playLineIndex`. Callers push
 * playback time through setCurrentTime and note events through prepareWaitNote, playNote and
 * showChordResult. Each of these becomes a payload for notifyItemChanged, and the payload form of
 * onBindViewHolder hands it to a ChordStepHolder method that scales, colours or reveals views
 * without a full rebind. Animators are shared across holders in `animatorMap` and `animatorMap2`,
 * keyed by view, and child view tags hold note indexes that the lookups depend on.
 */
package chord.practice

import adapter.PlayLineAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChordLineAutoPlayItemBinding
import app.binding.ChordLineStepItemBinding
import app.binding.ChordLineStepTopItemBinding
import app.binding.ChordPlayingLineCharBinding2
import app.binding.SongAutoPlayItemBinding
import app.chord.ChordDisplaySettings
import app.chord2.LyricGrouper
import app.config.SubscriptSpan
import app.ext.ScaleUtils
import app.ext.ViewUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.findAppCompatActivity
import app.ext.refreshFontOf
import chord.theory.ChordTheory
import com.garlavio.base.page.DonnerActivity
import com.garlavio.data.G1MusicXmlMeasure
import com.garlavio.data.G1MusicXmlNote
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import java.lang.ref.WeakReference
import kotlin.math.roundToLong
import logging.Logger

/**
 * `count` is the number of empty header rows placed before the first real line. It is also passed
 * to PlayLineAdapter.
 */
class ChordStepAdapter(
    activity: DonnerActivity,
    key: String?,
    mode: String?,
    private val titleText: String?,
    val count: Int,
    val isBigText: Boolean
) : PlayLineAdapter(activity, count) {

    /**
     * Used by formatChord and by every chord colour lookup. It changes only through
     * setMeasureData.
     */
    var key: String? = key
        private set
    /**
     * Passed to formatChord next to `key`. setMode ignores null or empty values, so a blank mode
     * never replaces an existing one.
     */
    var mode: String? = mode
        private set

    /**
     * Resolved through a weak reference, so it reads null once the activity has been collected.
     * Every resource lookup below has a fallback for that case.
     */
    val activity: DonnerActivity?
        get() = activityRef.get()

    /**
     * Falls back to `defaultColor` instead of throwing when the activity is gone.
     */
    private fun getColorOrDefault(resId: Int, defaultColor: Int = Color.BLACK): Int {
        return activity?.getColor(resId) ?: defaultColor
    }

    /**
     * Returns `defaultValue` when the activity is gone, which the spacer height calculation then
     * uses as 0.
     */
    private fun getDimensionOrDefault(resId: Int, defaultValue: Float = 0f): Float {
        return activity?.resources?.getDimension(resId) ?: defaultValue
    }

    /**
     * Captured from the RecyclerView's top padding when the first holder is created, then
     * subtracted in the spacer height.
     */
    var topY = 0
        private set
    /**
     * Last value passed to setCurrentTime. updateTimeProgress reads it to find which note group is
     * sounding.
     */
    private var currentTime = 0L
    /**
     * Height of the parent view, set by setPatentViewHeight, used only to size the tail spacer.
     */
    private var heightOfLayout = 0
    /**
     * playNote compares incoming notes against this one by equality. It is set by prepareWaitNote
     * or setWaitingNote and cleared when playback stops.
     */
    var waitingNote: G1MusicXmlNote? = null
        private set
    /**
     * While false, setCurrentTime never sends time updates, playNote ignores notes, and chord
     * highlights use the neutral text colour.
     */
    private var playing = false
    private var coverLayout: LinearLayout? = null
    /**
     * The adapter keeps only a weak hold on the activity, so it does not keep the activity alive.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Includes the `count` header measures and the one tail measure, so adapter positions index
     * this list directly.
     */
    val measures: MutableList<G1MusicXmlMeasure> = mutableListOf()
    val chordDisplaySettings = ChordDisplaySettings.getInstance()

    /**
     * 36/28 is about 1.2857, nearly the same as `animationScale`. The wait state and the pulse
     * animations enlarge cells by this factor.
     */
    private val scaleLen = 36f / 28f

    /**
     * Rebuilt by bindData whenever the current line is bound, holding the chord cells in group
     * order.
     */
    var playingButtons = mutableListOf<YYButton>()
        private set
    /**
     * Rebuilt by bindData whenever the line after the current one is bound.
     */
    var nextButtons = mutableListOf<YYButton>()
        private set
    /**
     * Maps a chord cell in stepChordLayout to the animator scaling it. Update listeners compare
     * themselves against their entry here, so storing a newer animator silences the old one even
     * before it is cancelled.
     */
    var animatorMap = hashMapOf<View?, ValueAnimator>()
        private set
    /**
     * Same as `animatorMap`, but keyed by the matching cell in the cover layer. playChordAnimation
     * stores one animator in both maps.
     */
    var animatorMap2 = hashMapOf<View?, ValueAnimator>()
        private set

    /**
     * Length in ms of the grow, shrink and fade animations.
     */
    private val animationDuration = 150L
    /**
     * Target scale of the chord name when a chord is played. The error view shrinks to 1/1.285,
     * about 0.778.
     */
    private val animationScale = 1.285f
    /**
     * startScaleAnimation splits a duration into fifths: one fifth to grow, three to hold, one to
     * shrink.
     */
    private val durationTimes = 5

    /**
     * View type codes. CURRENT and NEXT both get a ChordStepHolder, NORMAL gets a ChordListHolder,
     * and HEADER and TAIL get empty rows.
     */
    companion object {
        private const val NORMAL = 0
        private const val HEADER = -1
        private const val TAIL = 1
        private const val CURRENT = 3
        private const val NEXT = 4
    }

    /**
     * The order of the checks decides overlaps: the last position is TAIL even if it is the play
     * line, and header positions win over the play line. With count 2, ten measures and
     * playLineIndex 4: positions 0–1 are HEADER, 4 is CURRENT, 5 is NEXT, 9 is TAIL and the rest
     * are NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == measures.size - 1 -> TAIL
            position < count -> HEADER
            position == playLineIndex -> CURRENT
            position == playLineIndex + 1 -> NEXT
            else -> NORMAL
        }
    }

    /**
     * While playing, reselecting the current line does nothing. Stepping forward by one takes the
     * cheap path. Any other jump refreshes the rows around both the old and the new index.
     */
    override fun selectPlayLine(position: Int) {
        if (playing && playLineIndex == position) {
            return
        }
        val previousIndex = playLineIndex
        // Moving from 5 to 6 refreshes 4 (it leaves the neighbourhood), 5 (now the previous line)
        // and 7 (the new next line). Row 6 gets "select_next_play_line" so its holder keeps the
        // cells it built as the next line and only adds the cover layer.
        if (previousIndex + 1 == position) {
            playLineIndex = position
            if (previousIndex >= 1) {
                notifyItemChanged(previousIndex - 1, "select_changed")
            }

            notifyItemChanged(previousIndex, "select_changed")
            notifyItemChanged(previousIndex + 2, "select_changed")
            notifyItemChanged(playLineIndex, "select_next_play_line")
        } else {
            // Moving from 5 to 9 refreshes rows 4–6 around the old index, then rows 8–10 around
            // the new one. At index 0 there is no row before it, so the window is two rows.
            if (previousIndex >= 1) {
                notifyItemRangeChanged(previousIndex - 1, 3, "select_changed")
            } else {
                notifyItemRangeChanged(previousIndex, 2, "select_changed")
            }

            // The index must change between the two refreshes. The first window is computed from
            // the old value and the second from the new one.
            playLineIndex = position
            if (playLineIndex >= 1) {
                notifyItemRangeChanged(playLineIndex - 1, 3, "select_changed")
            } else {
                notifyItemRangeChanged(playLineIndex, 2, "select_changed")
            }
        }
    }

    fun selectLine(index: Int) {
        selectPlayLine(index + count)
    }

    /**
     * Rebinds the window around the play line without a payload, so those rows go through a full
     * onBindViewHolder.
     */
    fun refreshPlayLine() {
        if (playLineIndex >= 1) {
            notifyItemRangeChanged(playLineIndex - 1, 3)
        } else {
            notifyItemRangeChanged(playLineIndex, 2)
        }
    }

    /**
     * A null or empty mode returns before anything is stored or refreshed.
     */
    fun setMode(mode: String?) {
        if (TextUtils.isEmpty(mode)) {
            return
        }

        this.mode = mode
        // Chord names depend on mode through formatChord, so the visible window is fully rebound.
        if (playLineIndex >= 1) {
            notifyItemRangeChanged(playLineIndex - 1, 3)
        } else {
            notifyItemRangeChanged(playLineIndex, 2)
        }
    }

    /**
     * Stopping clears `waitingNote`, so a note arriving after a restart cannot match a note left
     * over from the earlier run.
     */
    fun setPlaying(b: Boolean, delay: Boolean = false) {
        playing = b
        if (!playing) {
            waitingNote = null
        }
    }

    /**
     * Counts the header and tail measures as rows too.
     */
    override fun getItemCount(): Int = measures.size

    /**
     * HEADER and TAIL inflate the same empty layout. Only the tail's SpacerHolder resizes itself
     * later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (topY == 0) topY = parent.paddingTop
        return when (viewType) {
            HEADER -> EmptyHolder(ChordLineStepTopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TAIL -> SpacerHolder(ChordLineStepTopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            NORMAL -> ChordListHolder(ChordLineStepItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ChordStepHolder(SongAutoPlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Full bind with no payload. EmptyHolder needs nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChordStepHolder) {
            holder.bindData(position)
        } else if (holder is SpacerHolder) {
            holder.updateLayoutHeight(position)
        } else if (holder is ChordListHolder) {
            holder.bindMeasure(position)
        }
    }

    /**
     * With no payloads, the superclass call ends up in the full bind above. Otherwise each payload
     * is applied in order, and a payload that does not fit the holder's type is skipped, such as a
     * WaitState arriving at a ChordListHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                // "select_changed" rebuilds the row for its new role relative to the play line.
                if (it=="select_changed") {
                    when (holder) {
                        is ChordStepHolder -> holder.bindData(position)
                        is ChordListHolder -> holder.bindMeasure(position)
                    }
                }else if(it=="select_next_play_line"){
                    when (holder) {
                        is ChordStepHolder -> holder.selectNextPlayLine(position)
                    }
                }else if (it == "time_update") {
                    when (holder) {
                        is ChordStepHolder -> holder.updateTimeProgress(position)
                        is ChordListHolder -> holder.bindMeasure(position)
                    }
                } else if(it is WaitState) {
                    if (holder is ChordStepHolder) {
                        holder.scaleWaitPrepare(position,it)
                    }
                }else if (it is RenveVo) {
                    if (holder is ChordStepHolder) {
                        holder.playChord(position,it)
                    }
                }else if (it is PlayResult) {
                    if (holder is ChordStepHolder) {
                        holder.showChordResult(position,it)
                    }
                }
            }

        }
    }

    /**
     * Rebuilds `measures` as `count` empty header measures, then the given measures, then one
     * empty tail. With three measures and count 2 the size is 6, the real lines sit at positions
     * 2–4 and the tail at 5. A null list leaves only the padding. `playLineIndex` is left as it
     * was.
     */
    fun setMeasureData(newMeasures: List<G1MusicXmlMeasure>?, key: String?, mode: String?) {
        measures.clear()
        newMeasures?.let { measures.addAll(it) }
        this.key = key
        this.mode = mode

        repeat(count) {
            measures.add(0, G1MusicXmlMeasure())
        }
        measures.add(G1MusicXmlMeasure())
        notifyDataSetChanged()
    }

    /**
     * Only the last row's height depends on this value, so only that row is rebound.
     */
    fun setPatentViewHeight(height: Int) {
        Logger.logWriter.log("setPatentViewHeight:$height")
        heightOfLayout = height
        measures.lastIndex.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    /**
     * Plain grow from 1 to `scaleLen` over `animationDuration`. Callers attach the listeners that
     * apply the value.
     */
    private fun createScaleAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(1f, scaleLen).apply {
            duration = animationDuration
        }
    }

    /**
     * Chains three scale stages through start offsets: grow, hold, then shrink. A set multiplies
     * its children's transforms, and fillAfter keeps each stage at its end value. So after growing
     * by scaleLen and then scaling by 1/scaleLen, the view ends back at its original size.
     */
    private fun createScaleAnimatorLayout(duration1: Long, duration2: Long, duration3: Long): AnimationSet {
        val set = AnimationSet(true)
        val scaleUpAnimation = ScaleAnimation(1.0f, scaleLen, 1.0f, scaleLen, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleUpAnimation.interpolator = AccelerateInterpolator()
        scaleUpAnimation.duration = duration1
        scaleUpAnimation.fillAfter = true
        scaleUpAnimation.startOffset = 0

        // An identity scale that only fills the hold time between the grow and the shrink.
        val keepAnimation = ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        keepAnimation.interpolator = LinearInterpolator()
        keepAnimation.duration = duration2
        keepAnimation.fillAfter = true
        keepAnimation.startOffset = duration1


        // 缩小动画
        val scaleDownAnimation = ScaleAnimation(1.0f, 1f / scaleLen, 1.0f, 1f / scaleLen,ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleDownAnimation.interpolator = DecelerateInterpolator()
        scaleDownAnimation.duration = duration3
        scaleDownAnimation.fillAfter = true
        scaleDownAnimation.startOffset = duration1+duration2

        // 添加动画到AnimationSet中
        set.addAnimation(scaleUpAnimation)
        set.addAnimation(keepAnimation)
        set.addAnimation(scaleDownAnimation)
        return set
    }

    /**
     * Header rows bind nothing. They only occupy space above the first real line.
     */
    inner class EmptyHolder(private val binding: ChordLineStepTopItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SpacerHolder(val binding: ChordLineStepTopItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Height = parent height − step_play_height × (count + 1) − topY. With a parent of 2000px,
         * a step of 100px, count 2 and topY 40, the spacer is 2000 − 300 − 40 = 1660px.
         */
        fun updateLayoutHeight(position: Int) {
            itemView.layoutParams?.apply {
                height = (heightOfLayout - getDimensionOrDefault(R.dimen.step_play_height) * (count + 1)).toInt() - topY
                itemView.layoutParams = this
            }
        }
    }

    /**
     * With 1000ms this gives 200ms grow, 600ms hold and 200ms shrink. Integer division means 7ms
     * gives 1, 5 and 1. The "start" tag tells updateTimeProgress an animation is already running,
     * so it does not restart it on every tick.
     */
    fun startScaleAnimation(view: View,animDuration:Long,view2: View?){
        Log.d("sys.out", "animationDuration:$animDuration")
        val d1 = animDuration / durationTimes
        val d2 = animDuration-d1-d1
        val animationSet1: AnimationSet = createScaleAnimatorLayout(d1,d2,d1)
        view.setTag(R.id.animation_tag,"start")
        view.startAnimation(animationSet1)
        animationSet1.setAnimationListener(ViewAnimationListener(view))

        // The cover cell gets its own set because an Animation instance belongs to the one view it
        // runs on.
        val animationSet2: AnimationSet = createScaleAnimatorLayout(d1,d2,d1)

        view2?.setTag(R.id.animation_tag,"start")
        view2?.startAnimation(animationSet2)
        animationSet2.setAnimationListener(ViewAnimationListener(view2))
    }

    /**
     * Clearing the tag on end lets a later time tick start the pulse again.
     */
    private class ViewAnimationListener(val view:View?):Animation.AnimationListener{

        override fun onAnimationStart(animation: Animation?) {
            view?.setVisibility(View.VISIBLE)
        }
        override fun onAnimationEnd(animation: Animation?) {
            view?.setTag(R.id.animation_tag,null)

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    }

    /**
     * Row for lines other than the current and next ones. It shows the line's text faded.
     */
    inner class ChordListHolder(private val binding: ChordLineStepItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val paddingLeft = activity?.resources?.getDimension(R.dimen.chord_list_start_margin)?.toInt() ?: 0
            // The left padding matches ChordStepHolder's content start, so text lines up across
            // row types.
            binding.root.setPadding(paddingLeft, 0, dpToPx(16), 0)
        }

        fun bindMeasure(position: Int) {
            val data = measures[position]
            // Only a non-null empty list hides the text. A null noteList falls through and shows
            // `lineStringTrimStart`.
            if (data.noteList?.isEmpty() == true) {
                ViewUtils.hide(binding.defaultText)
                return
            }

            ViewUtils.show(binding.defaultText)
            binding.defaultText.text = data.lineStringTrimStart
            binding.defaultText.alpha = 0.3f
        }
    }

    /**
     * Row for the current and next lines. stepChordLayout holds one child per note group, with
     * tags set to note indexes. stepChordCoverLayout is a matching layer whose visible width, set
     * through stepChordCoverWidthLayout, grows with playback to show progress.
     */
    inner class ChordStepHolder(private val binding: SongAutoPlayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Added to the progress distance in updateTimeProgress.
         */
        private var scrollX = 0
        /**
         * Note groups in the order of stepChordLayout's children. updateTimeProgress relies on
         * group i matching child i.
         */
        var mGroupedMeasureNotes: MutableList<MutableList<G1MusicXmlNote>>? = null
        /**
         * 6dp. It is subtracted from the root's left padding and given back as left padding of the
         * first group, so the first cell's content starts at the same x as ChordListHolder text.
         */
        private val padding4 = dpToPx(6)
        /**
         * 4dp gap between groups on a normal line.
         */
        private val padding2 = dpToPx(4)
        /**
         * 12dp gap used when a line is all chords or an empty line.
         */
        private val padding3 = dpToPx(12)

        init {
            val paddingLeft = activity?.resources?.getDimension(R.dimen.chord_list_start_margin)?.toInt() ?: 0
            binding.root.setPadding(
                maxOf(paddingLeft, 0) - padding4, 0, dpToPx(16), 0
            )
        }

        /**
         * Drives `targetView` from `start` to `end` over `animationDuration`. The final frame of a
         * ValueAnimator lands exactly on `end`, so with the default end of 1f and setChordColor
         * set, the text colour returns to text_1 when the shrink finishes.
         */
        private fun createScaleAnimator(
            targetView: View,
            start: Float,
            end: Float = 1f,
            setChordColor: Boolean, onUpdate: ((Float) -> Unit)? = null
        ): ValueAnimator {
            return ValueAnimator.ofFloat(start, end).apply {

                duration = animationDuration
                addUpdateListener { animator ->
                    val scale = animator.animatedValue as Float
                    onUpdate?.invoke(scale)
                    targetView.scaleX = scale
                    targetView.scaleY = scale

                    if (setChordColor && scale == 1f) {
                        (targetView as? TextView)?.setTextColor(
                            activity?.getColor(R.color.text_1) ?: 0
                        )
                    }
                }
            }

        }
        /**
         * Hides only a view that is still attached, and only if the note is still marked as a
         * wrong play.
         */
        fun hideErrorIfPlayed(errorView: View, note: G1MusicXmlNote) {
            if (errorView.isAttachedToWindow && note.isPlayedError) {
                ViewUtils.hide(errorView)
            }
        }

        /**
         * Adds a lyric copy to the cover layer in the theme colour, padded like the matching text
         * view so it sits exactly over it.
         */
        private fun addLyricView(lyrics: CharSequence?, index: Int, size: Int) {
            val lyricBinding = ChordPlayingLineCharBinding2.inflate(LayoutInflater.from(itemView.context))
            lyricBinding.preText.text = lyrics
            ViewUtils.setTextColorRes(lyricBinding.preText, R.color.theme_primary2)
            lyricBinding.preText.alpha = 1f
            lyricBinding.preText.applyFontTo()
            lyricBinding.preText.setTextSize(if (isBigText) 21f else 18f)
            lyricBinding.preText.setPadding(if (index == 0) padding4 else 0, 0, 0, 0)
            binding.stepChordCoverLayout.addView(lyricBinding.root)
        }

        /**
         * Builds the cover layer's copy of a chord cell: same lyrics and chord name, black
         * background at half alpha. Callers set its padding and width to match the cell below.
         */
        private fun addChordView(notes: List<G1MusicXmlNote>): ChordLineAutoPlayItemBinding {
            val bd = ChordLineAutoPlayItemBinding.inflate(LayoutInflater.from(itemView.context))
            val lyrics = LyricGrouper.instance.joinLyrics(notes)
            bd.charText.setText(lyrics)

            bd.charText.setYYBackgroundNormalColor(context.getColor(R.color.black))
            bd.charText.setAlpha(0.5f)

            bd.keyInfo.text = notes[0].chordName
            ViewUtils.fadeIn(bd.keyInfo)

            bd.charText.setTextSize(if (isBigText) 21f else 18f)
            binding.stepChordCoverLayout.addView(bd.root)
            return bd
        }

        /**
         * Shows the verdict for one chord cell. Pivots are set to the bottom centre, so scaling
         * grows the chord name upward. The error view uses the key view's size for its pivot as
         * well.
         */
        fun updatePlayResultUI(
            char: G1MusicXmlNote,
            charText: YYButton,
            coverCharText: YYButton?,
            keyView: TextView,
            errorView: View,
            animation: Boolean,
            result: PlayResult,
        ) {
            keyView.pivotY = keyView.height.toFloat()
            keyView.pivotX = keyView.width / 2f
            errorView.pivotY = keyView.height.toFloat()
            errorView.pivotX = keyView.width / 2f
            // Without animation, running scales are cancelled and the chord name snaps back to 1.
            if (!animation) {
                (keyView.tag as? ValueAnimator)?.apply {
                    if (isRunning){
                        cancel()
                    }
                }
                keyView.scaleX = 1f
                keyView.scaleY = 1f

                animatorMap[charText]?.cancel()
                // The cover cell is found by the same note index tag. If it has no char_text the
                // method returns here and shows no result.
                val coverChildLayout =
                    binding.stepChordCoverLayout.children.find { it.tag == result.index }
                if (coverChildLayout != null) {
                    val coverButton =
                        coverChildLayout.findViewById<YYButton?>(R.id.char_text) ?: return
                    animatorMap2[coverButton]?.cancel()
                }
            } else {
                (keyView.tag as? ValueAnimator)?.cancel()
                val keyInfoScaleAnimator =
                    createScaleAnimator(keyView, keyView.scaleX, setChordColor = true)
                keyInfoScaleAnimator.start()
                keyView.setTag( keyInfoScaleAnimator)

                // Reads the live value of a running grow, so the shrink starts exactly where the
                // grow was cut off instead of jumping.
                val curScaleX = animatorMap[charText]?.animatedValue as? Float ?: charText.scaleX
                animatorMap[charText]?.cancel()
                animatorMap2[charText]?.cancel()

                val valueAnimator =
                    createScaleAnimator(charText, curScaleX, setChordColor = false)
                valueAnimator.start()
                animatorMap[charText] = valueAnimator

                coverCharText?.let {
                    val valueAnimator2 =
                        createScaleAnimator(it, curScaleX, setChordColor = false)
                    valueAnimator2.start()
                    animatorMap2[it] = valueAnimator2
                }
            }

            // A negative playResult means a wrong play.
            if (char.playResult < 0) {
                if (animation) {
                    ViewUtils.show(errorView)
                } else {
                    // The non-animated error path replays the playing highlight on the measure's
                    // current note instead of showing the error. showChordResult passes true, so
                    // it does not take this branch.
                    playChordAnimation(getBindingAdapterPosition(), measures[getBindingAdapterPosition()].playingNoteIndex)
                    return
                }

                (errorView.tag as? ValueAnimator)?.cancel()

                // 错误/判定动画
                val errorAnim =
                    createScaleAnimator(errorView, 1f, 1 / animationScale, setChordColor = false)
                errorAnim.start()
                errorView.tag = errorAnim

                // Checks again 200ms later, 50ms after the shrink ends, and hides the mark only if
                // the note is still marked as an error.
                errorView.postDelayed({
                    hideErrorIfPlayed(errorView, char)
                }, animationDuration + 50L)
            } else {
                val resultView = (charText.parent as? ViewGroup)?.findViewById<ImageView>(R.id.correct_view)
                resultView?.let { resultView ->
                    resultView.animation?.cancel()
                    if (animation) {
                        // Picks the level image by the chord's colour index in `key`. A null chord
                        // name is looked up as an empty string.
                        resultView.setImageResource(
                            ChordTheory.getLevelDrawables()[ChordTheory.chordColorIndexForKey(
                                char.chordName ?: "", key
                            )]
                        )
                        ViewUtils.show(resultView)
                        // Fades 0.3 → 1 → 0 over 150ms. The view is hidden whether the fade ends
                        // or is cancelled, so a cancelled fade leaves no image behind.
                        val alphaAnimator = ValueAnimator.ofFloat(0.3f, 1.0f, 0f).apply {
                            duration = animationDuration
                            resultView.tag = this
                            addUpdateListener { animator ->
                                resultView.alpha = animator.animatedValue as Float
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animator: Animator) {
                                    ViewUtils.hide(resultView)
                                }
                            })
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationCancel(animator: Animator) {
                                    ViewUtils.hide(resultView)
                                }
                            })
                        }
                        alphaAnimator.start()
                    } else {
                        ViewUtils.hide(resultView)
                    }
                }
                ViewUtils.hide(errorView)
            }
        }

        /**
         * Highlights the chord cell whose tag equals `index`. It resets the chord name, colours
         * it, and cancels older animators on both layers. While playing, it then grows the chord
         * name to `animationScale` and the cell and its cover copy to `scaleLen`.
         */
        fun playChordAnimation(
            position: Int,
            index: Int,
        ) {
            val data = measures[position]
            if (data.noteList?.isEmpty() == true) {
                return
            }
            // Tags are group start indexes, so only the first note of a group finds a child.
            val childLayout = binding.stepChordLayout.children.find { it.tag == index } ?: return
            val charTextView = childLayout.findViewById<TextView?>(R.id.char_text)
            val keyInfoTextView = childLayout.findViewById<TextView?>(R.id.key_info)
            if (charTextView == null || keyInfoTextView == null) {
                return
            }
            keyInfoTextView.pivotY = keyInfoTextView.height.toFloat()
            keyInfoTextView.pivotX = keyInfoTextView.width / 2f
            keyInfoTextView.scaleX = 1f
            keyInfoTextView.scaleY = 1f
            (keyInfoTextView.tag as? ValueAnimator)?.let { anim ->
                if (anim.isRunning) anim.cancel() // 取消整个动画，而不仅仅是缩放阶段
            }
            // While playing, the chord name takes the chord's own colour. Otherwise it takes the
            // neutral text colour.
            val keyInfoColor = if (playing) {
                ChordTheory.chordColorByName(
                    data.noteList?.get(childLayout.tag as? Int ?: 0)?.chordName, key
                )
            } else {
                getColorOrDefault(R.color.text_1)
            }
            keyInfoTextView.setTextColor(keyInfoColor)

            // Cancelling first stops the earlier animator from fighting the new one over the same
            // view.
            animatorMap[charTextView]?.cancel()

            val coverButtonControl = binding.stepChordCoverLayout.children
                .find { it.tag == index }
                ?.findViewById<YYButton?>(R.id.char_text)
            if (coverButtonControl != null) {
                animatorMap2[coverButtonControl]?.cancel()
            }

            if (playing) {
                keyInfoTextView.pivotY = keyInfoTextView.height.toFloat()
                keyInfoTextView.pivotX = keyInfoTextView.width / 2f
                val scaleAnimator =
                    ValueAnimator.ofFloat(keyInfoTextView.scaleX, animationScale).apply {
                        addUpdateListener { animator ->
                            // Only the animator currently stored in the tag may scale the view
                            if (animator == keyInfoTextView.tag) {
                                val sc = animator.animatedValue as Float
                                keyInfoTextView.scaleX = sc
                                keyInfoTextView.scaleY = sc
                            }
                        }
                    }
                keyInfoTextView.tag = scaleAnimator
                // Duration scales with the distance left: from 1 it is (0.285/0.285) × 150 =
                // 150ms, from 1.1425 it would be 75ms. scaleX was reset to 1 above, so here it is
                // 150ms.
                scaleAnimator.duration =
                    ((animationScale - keyInfoTextView.scaleX) / (animationScale - 1) * animationDuration).roundToLong()
                scaleAnimator.start()

                // A single animator drives both the cell and its cover copy, and is stored under
                // both keys.
                val chordAnimator = this@ChordStepAdapter.createScaleAnimator()
                chordAnimator.addUpdateListener { animator ->
                    if (animator == animatorMap[charTextView]) {
                        val sc = animator.animatedValue as Float
                        charTextView.scaleX = sc
                        charTextView.scaleY = sc
                        Logger.logWriter.log("setRenveVoState charTextView scale:$sc")
                    }
                    if (animator == animatorMap2[coverButtonControl]) {
                        val sc = animator.animatedValue as Float
                        coverButtonControl?.scaleX = sc
                        Logger.logWriter.log("setRenveVoState coverCharTextView scale:$sc")
                        coverButtonControl?.scaleY = sc
                    }
                }
                animatorMap[charTextView] = chordAnimator
                if (coverButtonControl != null) {
                    animatorMap2[coverButtonControl] = chordAnimator
                }
                chordAnimator.start()
            }
        }
        /**
         * Fully rebuilds the row: groups the measure's notes, reuses existing child views, and
         * adds one child per group to stepChordLayout. For the current and previous lines it also
         * builds the cover layer. Unused cached views are parked in stepChordHolder.
         */
        fun bindData(position: Int) {
            Logger.logWriter.log("setData position:$position")
            val measure = measures[position]
            // Same empty rule as ChordListHolder: a non-null empty list hides the chord row.
            if (measure.noteList?.isEmpty() == true) {
                ViewUtils.hide(binding.stepChordLayout)
                return
            }

            val currentPlay = position == playLineIndex
            val previousPlay = position == playLineIndex - 1
            val nextPlay = position == playLineIndex + 1

            // Child order and tags below both follow this grouping, and updateTimeProgress reads
            // it back later.
            val groupedMeasureNotes = LyricGrouper.instance.groupMeasureNotes(measure)
            mGroupedMeasureNotes = groupedMeasureNotes

            // Existing views are collected first and then detached by removeAllViews, so they can
            // be reused instead of inflated again.
            val viewCache = mutableListOf<ViewGroup>()
            val textViewCache = mutableListOf<TextView>()

            // On the current line the cover starts 1px wide, so progress is revealed from the left
            // as updateTimeProgress widens it. On the previous line the cover is full width. Other
            // rows hide it.
            if (currentPlay) {
                ViewUtils.show(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = "start"
                val widthLp = binding.stepChordCoverWidthLayout.layoutParams
                widthLp.width = 1
                binding.stepChordCoverWidthLayout.layoutParams = widthLp
                binding.stepChordCoverWidthLayout.tag = "start"
            } else if (previousPlay) {
                ViewUtils.show(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = ""
                val widthLp = binding.stepChordCoverWidthLayout.layoutParams
                widthLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.stepChordCoverWidthLayout.layoutParams = widthLp
                binding.stepChordCoverWidthLayout.tag = ""
            } else {
                ViewUtils.hide(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = ""
            }

            // Text views parked in noChordPlayingLineTextHolder also join the reuse pool.
            val textViewGroup = binding.noChordPlayingLineTextHolder
            val textViewViews = textViewGroup.children.toList()
            textViewViews.forEach { if (it is TextView) textViewCache.add(it) }
            ViewUtils.show(binding.stepChordLayout)

            val layout = binding.stepChordLayout
            layout.children.toList().forEach { if (it is TextView) textViewCache.add(it) }

            val layout2 = binding.stepChordHolder
            // Views parked in stepChordHolder are offered first, before the ones still in
            // stepChordLayout.
            layout2.children.toList().forEach { if (it is ViewGroup) viewCache.add(it) }
            layout.children.toList().forEach { if (it is ViewGroup) viewCache.add(it) }

            layout.removeAllViews()

            binding.stepChordCoverLayout.removeAllViews()
            // Only the role this row plays has its button list rebuilt. Playing and next cells are
            // added back in group order below.
            if (currentPlay) {
                playingButtons.clear()
            } else if (nextPlay) {
                nextButtons.clear()
            }

            // Each child's tag is the index in noteList of its group's first note. With groups of
            // sizes 2, 1 and 3, the tags are 0, 2 and 3. Lookups by RenveVo, PlayResult or
            // WaitState index therefore match only the first note of a group.
            var tag = 0
            groupedMeasureNotes.forEachIndexed { index, notes ->
                val cannotMerge = TextUtils.isEmpty(notes[0].xmlChordName)
                if (cannotMerge) {
                    val lyrics = notes[0].lyric?.trim()
                    val lyricsIsEmpty = TextUtils.isEmpty(lyrics)
                    val isSplitFlag = notes[0].isSplit

                    // No lyric and not split: a blank chord-sized cell with a text_4 background
                    // and an empty chord name. updateTimeProgress treats a blank chord name as a
                    // cell to pulse while its time passes.
                    if (lyricsIsEmpty && !isSplitFlag) {
                        val child0 = if (viewCache.isEmpty()) ChordLineAutoPlayItemBinding.inflate(LayoutInflater.from(itemView.context)).root else viewCache[0]
                        child0.tag = tag

                        val correctView = child0.findViewById<View?>(R.id.correct_view)
                        correctView?.let { ViewUtils.hide(it) }

                        val keyInfoTextView = child0.findViewById<TextView>(R.id.key_info)
                        keyInfoTextView.text = ""

                        val charTextView = child0.findViewById<YYButton>(R.id.char_text)

                        charTextView.text = "　"
                        charTextView.alpha = 1f
                        charTextView.setTag(R.id.animation_tag, null)

                        charTextView.scaleX = 1f
                        charTextView.scaleY = 1f
                        charTextView.setYYBackgroundNormalColor(charTextView.context.getColor(R.color.text_4))

                        when {
                            currentPlay -> {
                                playingButtons.add(charTextView)
                            }

                            nextPlay -> {
                                nextButtons.add(charTextView)
                            }

                            else -> {}
                        }
                        // A view that still has a parent cannot be added to another layout, so it
                        // is detached first.
                        child0.parent?.let { (it as? ViewGroup)?.removeView(child0) }
                        layout.addView(child0)
                        viewCache.remove(child0)

                        // Gap between groups: 12dp on an empty line, otherwise 4dp. With three
                        // groups the paddings are (6,4), (4,4) and (4,0) dp.
                        var paddingMid = padding2
                        if (measure.isLineEmpty()) {
                            paddingMid = padding3
                        }

                        val paddingLeft = if (index == 0) padding4 else paddingMid
                        val paddingRight = if (index == groupedMeasureNotes.size - 1) 0 else paddingMid
                        child0.setPadding(paddingLeft, 0, paddingRight, 0)
                        val lp = child0.layoutParams as? LinearLayout.LayoutParams
                            ?: LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        // The cell width is the chord_char_text_size dimension plus both paddings.
                        // A 40px dimension with paddings of 6 and 4 gives 50px. Without an
                        // activity the dimension counts as 0.
                        val widthInt = ((activity?.findAppCompatActivity()?.resources?.getDimension(R.dimen.chord_char_text_size)
                            ?: 0f) + paddingLeft + paddingRight).toInt()
                        lp.width = widthInt
                        child0.layoutParams = lp

                        // The cover copy uses the same padding and width so it lines up over this
                        // cell.
                        if (currentPlay || previousPlay) {
                            val opBinding = addChordView(notes)
                            opBinding.root.setPadding(paddingLeft, 0, paddingRight, 0)

                            val opLp = opBinding.root.layoutParams as? LinearLayout.LayoutParams
                                ?: LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            val opWidth = ((activity?.findAppCompatActivity()?.resources?.getDimension(R.dimen.chord_char_text_size)
                                ?: 0f) + paddingLeft + paddingRight).toInt()
                            opLp.width = opWidth
                            opBinding.root.layoutParams = opLp
                        }

                    } else {
                        val joinedLyrics = LyricGrouper.instance.joinLyrics(notes)

                        // A TextView is reused from the pool when one exists, otherwise one is
                        // inflated.
                        val textView = if (textViewCache.isEmpty()) ChordPlayingLineCharBinding2.inflate(LayoutInflater.from(itemView.context)).root else textViewCache[0]
                        textView.text = joinedLyrics
                        textView.setPadding(if (index == 0) padding4 else 0, 0, 0, 0)

                        textView.setTag(tag)
                        ViewUtils.setTextColorRes(textView, R.color.text_1)
                        // The current and previous lines use the large font. Other rows are faded
                        // to 0.3 at 16sp.
                        if (currentPlay || previousPlay) {
                            textView.alpha = 1f
                            textView.applyFontTo()
                            textView.setTextSize(if (isBigText) 21f else 18f)
                        } else {
                            textView.refreshFontOf()
                            textView.alpha = 0.3f
                            textView.textSize = 16f
                        }

                        textView.parent?.let { (it as? ViewGroup)?.removeView(textView) }
                        layout.addView(textView)

                        textViewCache.remove(textView)

                        if (currentPlay || previousPlay) {
                            // The cover layer gets a lyric copy in the theme colour at the same
                            // position.
                            addLyricView(joinedLyrics, index, groupedMeasureNotes.size)
                        }
                    }
                } else {
                    val child0 = if (viewCache.isEmpty()) ChordLineAutoPlayItemBinding.inflate(LayoutInflater.from(itemView.context)).root else viewCache[0]
                    child0.tag = tag
                    val correctView = child0.findViewById<View?>(R.id.correct_view)
                    correctView?.let { ViewUtils.hide(it) }

                    val keyInfoTextView = child0.findViewById<TextView>(R.id.key_info)
                    (keyInfoTextView.tag as? ValueAnimator)?.cancel()

                    // Text from index 1 to the end is drawn at 10px, so "Cm7" shows "C" at full
                    // size followed by a small "m7".
                    val chordName =
                        chordDisplaySettings.formatChord(notes[0].xmlChordName, key, mode)
                    val hasAccidental = chordName.contains("♯") || chordName.contains("♭")

                    if (chordName.length < 2) {
                        keyInfoTextView.text = chordName
                    } else {
                        val spannableString = SpannableStringBuilder(chordName)
                        spannableString.setSpan(
                            AbsoluteSizeSpan(ScaleUtils.toPx(10)),
                            1,
                            chordName.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // The accidental is expected right after the root letter, at index 1. Only
                        // that character gets the SubscriptSpan.
                        if (hasAccidental) {
                            spannableString.setSpan(
                                SubscriptSpan(-0.3f), 1, 2,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        keyInfoTextView.text = spannableString
                        keyInfoTextView.movementMethod = LinkMovementMethod.getInstance()
                    }
                    keyInfoTextView.pivotY = keyInfoTextView.height.toFloat()
                    keyInfoTextView.pivotX = keyInfoTextView.width / 2f
                    keyInfoTextView.scaleX = 1f
                    keyInfoTextView.scaleY = 1f

                    keyInfoTextView.alpha = 1f

                    keyInfoTextView.setTextColor(getColorOrDefault(R.color.text_1))

                    val charTextView = child0.findViewById<YYButton>(R.id.char_text)
                    charTextView.alpha = 1f

                    // Cancels any scale animator still driving this reused cell before resetting
                    // it to 1.
                    animatorMap[charTextView]?.cancel()

                    charTextView.scaleX = 1f
                    charTextView.scaleY = 1f

                    charTextView.text = LyricGrouper.instance.joinLyrics(notes)
                    charTextView.setYYBackgroundNormalColor(
                        ChordTheory.chordColorByName(notes[0].chordName, key)
                    )
                    // The note itself goes on the button's tag. The cell's tag, set above, holds
                    // the note index.
                    charTextView.setTag(notes[0])
                    charTextView.setYYBackgroundNormalColor(
                        ChordTheory.chordColorByName(
                            notes[0].chordName, key
                        )
                    )

                    // The current line's cells go into playingButtons at the large size. The next
                    // line's go into nextButtons, and both the next and other rows use 16sp.
                    when {
                        currentPlay -> {
                            playingButtons.add(charTextView)
                            charTextView.setTextSize(if (isBigText) 21f else 18f)
                        }

                        currentPlay -> {
                            charTextView.setTextSize(if (isBigText) 21f else 18f)
                        }

                        else -> {
                            when {
                                nextPlay -> {
                                    nextButtons.add(charTextView)
                                }

                            }
                            charTextView.setTextSize(16f)
                        }
                    }
                    // On a line made only of chords the gaps widen to 12dp.
                    var paddingMid = padding2
                    if (measure.isLineAllChord) {
                        paddingMid = padding3
                    }

                    val paddingLeft = if (index == 0) padding4 else paddingMid
                    val paddingRight = if (index == groupedMeasureNotes.size - 1) 0 else paddingMid
                    child0.setPadding(paddingLeft, 0, paddingRight, 0)
                    val lp = child0.layoutParams as? LinearLayout.LayoutParams
                        ?: LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    val widthInt = ((activity?.findAppCompatActivity()?.resources?.getDimension(R.dimen.chord_char_text_size)
                        ?: 0f) + paddingLeft + paddingRight).toInt()
                    lp.width = widthInt
                    child0.layoutParams = lp

                    child0.parent?.let { (it as? ViewGroup)?.removeView(child0) }
                    layout.addView(child0)
                    viewCache.remove(child0)
                    if (currentPlay || previousPlay) {
                        val opBinding = addChordView(notes)
                        // Only cover cells on the current line get a tag. Lookups by index in the
                        // cover layer therefore find nothing on the previous line.
                        if (currentPlay) {
                            opBinding.root.setTag(tag)
                            opBinding.root.setPadding(paddingLeft, 0, paddingRight, 0)
                            val opLp = opBinding.root.layoutParams as? LinearLayout.LayoutParams
                                ?: LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            val opWidth = ((activity?.findAppCompatActivity()?.resources?.getDimension(R.dimen.chord_char_text_size)
                                ?: 0f) + paddingLeft + paddingRight).toInt()
                            opLp.width = opWidth
                            opBinding.root.layoutParams = opLp
                        }

                        // Cancel any running animation on the cover button
                        val coverButton = opBinding.root.findViewById<YYButton>(R.id.char_text)
                        animatorMap2[coverButton]?.cancel()
                    }
                }
                tag += notes.size
            }
            // Cached views not reused here are parked in stepChordHolder. Views already there
            // still have a parent and are skipped.
            viewCache.forEach {
                if (it.parent !is ViewGroup) {
                    layout2.addView(it)
                }
            }
            setCoverLayout(binding.stepChordCoverLayout)
        }

        /**
         * When the next line becomes current, this keeps the stepChordLayout children built for it
         * as the next line. It only enlarges their text, rebuilds the cover layer and starts the
         * cover at 1px. On any other row it does nothing.
         */
        fun selectNextPlayLine(position: Int) {

            Logger.logWriter.log("selectNextPlayLine position:$position")
            val measure = measures[position]
            if (measure.noteList?.isEmpty() == true) {
                ViewUtils.hide(binding.stepChordLayout)
                return
            }
            val currentPlay = position == playLineIndex
            if (currentPlay) {
                binding.stepChordCoverLayout.removeAllViews()
                val currentPlayGroupMeasureNotes = LyricGrouper.instance.groupMeasureNotes(measure)
                mGroupedMeasureNotes = currentPlayGroupMeasureNotes

                ViewUtils.show(binding.stepChordCoverLayout)
                binding.stepChordCoverLayout.tag = "start"
                val widthLp = binding.stepChordCoverWidthLayout.layoutParams
                widthLp.width = 1
                binding.stepChordCoverWidthLayout.layoutParams = widthLp
                binding.stepChordCoverWidthLayout.tag = "start"

                val viewCache = mutableListOf<ViewGroup>()
                val textViewCache = mutableListOf<TextView>()

                val layout = binding.stepChordLayout
                // Children are collected only as fallbacks. Normally child `index` is reused in
                // place, since group i is child i.
                layout.children.toList().forEach { if (it is TextView) textViewCache.add(it) }
                layout.children.toList().forEach { if (it is ViewGroup) viewCache.add(it) }

                var tag = 0
                currentPlayGroupMeasureNotes.forEachIndexed { index, notes ->
                    val cannotMerge = TextUtils.isEmpty(notes[0].xmlChordName)
                    if (cannotMerge) {
                        val lyrics = notes[0].lyric?.trim()
                        val lyricsIsEmpty = TextUtils.isEmpty(lyrics)
                        val isSplitFlag = notes[0].isSplit

                        // A blank cell gets an untagged cover copy, so result lookups never find
                        // it in the cover layer.
                        if (lyricsIsEmpty && !isSplitFlag) {
                            var paddingMid = padding2
                            if (measure.isLineEmpty()) {
                                paddingMid = padding3
                            }

                            val paddingLeft = if (index == 0) padding4 else paddingMid
                            val paddingRight = if (index == currentPlayGroupMeasureNotes.size - 1) 0 else paddingMid

                            val opBinding = addChordView(notes)
                            opBinding.root.setPadding(paddingLeft, 0, paddingRight, 0)

                            val opLp = opBinding.root.layoutParams as? LinearLayout.LayoutParams
                                ?: LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            val opWidth = ((activity?.findAppCompatActivity()?.resources?.getDimension(R.dimen.chord_char_text_size)
                                ?: 0f) + paddingLeft + paddingRight).toInt()
                            opLp.width = opWidth
                            opBinding.root.layoutParams = opLp

                        } else {
                            val joinedLyrics = LyricGrouper.instance.joinLyrics(notes)

                            // The lyric text view stays in place. Only its font is enlarged, and a
                            // lyric copy is added to the cover.
                            val textView = (layout.getChildAt(index) as? TextView) ?: textViewCache[0]
                            textView.applyFontTo()
                            textView.setTextSize(if (isBigText) 21f else 18f)
                            addLyricView(joinedLyrics, index, currentPlayGroupMeasureNotes.size)

                        }
                    } else {
                        // The chord cell is taken by position, its running scale is cancelled, and
                        // it is enlarged to the current-line size.
                        val child0 = (layout.getChildAt(index) as? ViewGroup) ?: viewCache[0]
                        val keyInfoTextView = child0.findViewById<TextView>(R.id.key_info)
                        val charTextView = child0.findViewById<YYButton>(R.id.char_text)
                        animatorMap[charTextView]?.cancel()
                        charTextView.setTextSize(if (isBigText) 21f else 18f)
                        charTextView.applyFontTo()

                        var paddingMid = padding2
                        if (measure.isLineAllChord) {
                            paddingMid = padding3
                        }

                        val paddingLeft = if (index == 0) padding4 else paddingMid
                        val paddingRight = if (index == currentPlayGroupMeasureNotes.size - 1) 0 else paddingMid

                        val opBinding = addChordView(notes)
                        // Tagging the cover cell with the group's start index lets
                        // playChordAnimation and showChordResult find it.
                        opBinding.root.setTag(tag)
                        opBinding.root.setPadding(paddingLeft, 0, paddingRight, 0)

                        val opLp = opBinding.root.layoutParams as? LinearLayout.LayoutParams
                            ?: LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        val opWidth = ((activity?.findAppCompatActivity()?.resources?.getDimension(R.dimen.chord_char_text_size)
                            ?: 0f) + paddingLeft + paddingRight).toInt()
                        opLp.width = opWidth
                        opBinding.root.layoutParams = opLp

                        val coverButton = opBinding.root.findViewById<YYButton>(R.id.char_text)
                        animatorMap2[coverButton]?.cancel()
                    }
                    tag += notes.size
                }

                setCoverLayout(binding.stepChordCoverLayout)
            }

        }

        /**
         * Highlights the chord at `renveVo.index`. A non-null empty measure returns before any
         * lookup.
         */
        fun playChord(position: Int,renveVo: RenveVo) {
            val measure = measures[position]
            if (measure.noteList?.isEmpty() == true) {
                return
            }
            playChordAnimation(position, renveVo.index)
        }
        /**
         * Marks the chord the player must play next by snapping it to `scaleLen` with no
         * animation. Groups without a chord name return early, so only real chords are enlarged.
         */
        fun scaleWaitPrepare(position: Int,waitState: WaitState){
            Logger.logWriter.log("scaleWaitPrepare position:$position")
            val measure = measures[position]
            val childLayout = binding.stepChordLayout.children.find { it.tag == waitState.index } ?: return
            // The child's tag is the note index, so this reads the first note of the matched
            // group.
            val chordName = measure.noteList?.get(childLayout.tag as? Int ?: 0)?.chordName
            if (TextUtils.isEmpty(chordName)){
                return
            }
            val charTextView = childLayout.findViewById<TextView?>(R.id.char_text)
            val keyInfoTextView = childLayout.findViewById<TextView?>(R.id.key_info)
            if (charTextView!=null && keyInfoTextView!=null){
                keyInfoTextView.pivotY = keyInfoTextView.height.toFloat()
                keyInfoTextView.pivotX = keyInfoTextView.width / 2f
                keyInfoTextView.scaleX = scaleLen
                keyInfoTextView.scaleY = scaleLen
                val color = if (playing) {
                    ChordTheory.chordColorByName(chordName, key)
                } else {
                    getColorOrDefault(R.color.text_1)
                }
                keyInfoTextView.setTextColor(color)
                keyInfoTextView.pivotY = keyInfoTextView.height.toFloat()
                keyInfoTextView.pivotX = keyInfoTextView.width / 2f

                charTextView.scaleX = scaleLen
                charTextView.scaleY = scaleLen
            }

        }

        /**
         * Finds the group sounding at `currentTime` by walking groups in order and adding each
         * passed child's width. It then adds a partial offset inside the sounding group. The
         * result sets the cover width and scroll position. Example: a first child 50px wide, then
         * a chord cell at x 6 and 40px wide whose note spans 1000–2000ms; at 1500ms the distance
         * is 50 + 6 + 20 = 76px.
         */
        fun updateTimeProgress(position: Int) {
            val groups = mGroupedMeasureNotes
            if (groups?.isEmpty() == true) {
                return
            }
            val now = currentTime
            var targetIndex = 0
            var distance = 0
            val groupCount = mGroupedMeasureNotes!!.size

            while (true) {
                // If no group contains the time, the index becomes −1 and the method returns
                // without moving the cover.
                if (targetIndex >= groupCount) {
                    targetIndex = -1
                    break
                }
                val note = mGroupedMeasureNotes!![targetIndex].toList()
                val startTime = note[0].startTime
                val endTime = note[note.size - 1].endTime
                // A group covers [first start, last end), so at exactly the end time the next
                // group is chosen.
                if (startTime <= now && now < endTime) {
                    // The note inside the group whose span contains the time, with both ends
                    // inclusive.
                    val idx = note.indexOfFirst { now <= it.endTime && it.startTime <= now }

                    val noteStart = note[idx]
                    // Time left in the group. It becomes the length of the pulse on a blank cell.
                    val time = endTime - now
                    distance += scrollX

                    val child = binding.stepChordLayout.getChildAt(targetIndex)
                    // For lyrics: the width of the text of the notes already passed, plus the same
                    // fraction of the current lyric as the time passed in its note. At 25% through
                    // a 40px lyric that adds 10px.
                    if (child is TextView) {
                        val ts = note.subList(0, idx)
                        val de = LyricGrouper.instance.joinLyrics(ts)
                        distance += child.paint.measureText(de.toString()).toInt()
                        val lyric = noteStart.lyric?.toString() ?: ""
                        distance += (child.paint.measureText(lyric) * (now.toFloat() - noteStart.startTime) /
                                (noteStart.endTime - noteStart.startTime)).toInt()
                        break
                    }
                    if (child is ConstraintLayout) {
                        val keyInfoTextView = child.findViewById<TextView>(R.id.key_info)
                        val charTextView = child.findViewById<YYButton>(R.id.char_text)
                        val chordName = keyInfoTextView.text
                        val size = mGroupedMeasureNotes?.size
                        Log.d(
                            "sys.out",
                            "chordName:$chordName  i:$targetIndex-----TEMP SIZE:$size"
                        )

                        // `x` is the button's offset inside its cell, so the progress edge moves
                        // across the button itself instead of the cell's padding.
                        distance += charTextView.x.toInt()
                        distance += (charTextView.width * (now.toFloat() - noteStart.startTime) /
                                (noteStart.endTime - noteStart.startTime)).toInt()

                        // A blank chord name marks a blank cell. It pulses once for the rest of
                        // the group's time, together with the cover cell at the same position, and
                        // the tag check stops it from restarting on every tick.
                        if (now > startTime) {
                            val listenChord =
                                TextUtils.isEmpty(keyInfoTextView.text.toString().trim())
                            if (listenChord && charTextView.getTag(R.id.animation_tag) == null) {

                                Log.d("sys.out", "start animation:$time")
                                val childAt = binding.stepChordCoverLayout.getChildAt(targetIndex)
                                val view = (childAt as? ViewGroup)?.children?.find { it is YYButton }

                                startScaleAnimation(charTextView,time,view)
                            }
                        }
                    }
                    break

                }
                // A blank cell whose time has passed but which is still pulsing has its animation
                // cancelled and its tag cleared.
                val child = binding.stepChordLayout.getChildAt(targetIndex)
                if (child is ConstraintLayout) {
                    val keyInfoTextView = child.findViewById<TextView>(R.id.key_info)
                    val charTextView = child.findViewById<YYButton>(R.id.char_text)
                    val listenChord = TextUtils.isEmpty(keyInfoTextView.text.toString().trim())

                    if (listenChord && charTextView.getTag(R.id.animation_tag) != null) {
                        val animation = charTextView.animation
                        animation?.cancel()

                        charTextView.setTag(R.id.animation_tag, null)
                    }
                }
                distance += binding.stepChordLayout.getChildAt(targetIndex).width
                targetIndex++
            }
            if (targetIndex < 0) {
                return
            }

            // 更新宽度
            val coverLayout = binding.stepChordCoverWidthLayout
            val lp = coverLayout.layoutParams
            lp.width = distance
            coverLayout.layoutParams = lp

            // 同时驱动滚动位移
            if (distance > binding.contentLayout.width / 2) {
                binding.scrollView.scrollTo((distance - binding.contentLayout.width / 2), 0)
            } else {
                binding.scrollView.scrollTo(0, 0)
            }
        }

        /**
         * Shows the verdict for the note at `result.index`, always animated, on the cell and its
         * cover copy when one exists.
         */
        fun showChordResult(position: Int, result: PlayResult) {
            val measure = measures[position]
            if (measure.noteList?.isEmpty() == true) {
                return
            }

            val layout = binding.stepChordLayout
            // The index comes from indexOf in the adapter. −1 or an index that is not a group
            // start matches no child, so the method returns.
            val childLayout = layout.children.find { it.tag == result.index } ?: return
            val charTextView = childLayout.findViewById<YYButton?>(R.id.char_text)
            val keyInfoTextView = childLayout.findViewById<TextView?>(R.id.key_info)
            val errorView = childLayout.findViewById<View?>(R.id.error_view)
            if (charTextView==null || keyInfoTextView==null){
                return
            }
            val coverChildLayout = binding.stepChordCoverLayout.children.find { it.tag == result.index }
            val coverCharTextView = coverChildLayout?.findViewById<YYButton?>(R.id.char_text)
            val noteList = measure.noteList ?: return
            val resultNote = noteList[result.index]
            updatePlayResultUI(resultNote,charTextView,coverCharTextView,keyInfoTextView,errorView!!,true,result)
        }
    }

    /**
     * The time is always stored, but the row is notified only while playing and only when the time
     * falls within the current measure, from its startTime to its last note's endTime. For a
     * measure spanning 4000–8000, 3999 is stored but triggers no refresh.
     */
    fun setCurrentTime(time: Long) {
        currentTime = time
        if (!playing) return
        val measure = measures[playLineIndex]
        val startTime = measure.startTime
        // A measure with no notes gets an end time of 0, so only a time of 0 with a start of 0 or
        // less passes the check.
        val endTime = measure.noteList?.let { it.lastOrNull()?.endTime } ?: 0L
        if (time <= endTime && startTime <= time) {
            notifyItemChanged(playLineIndex, "time_update")
        }
    }

    /**
     * Stores the note without refreshing any row, unlike prepareWaitNote.
     */
    fun setWaitingNote(index: Int, note: G1MusicXmlNote) {
        waitingNote = note
    }

    /**
     * Reacts only while playing, to the note that equals `waitingNote`, on the current line or the
     * one after it. The RenveVo index is the note's position in that measure, or −1 if the note is
     * not there.
     */
    fun playNote(index: Int, note: G1MusicXmlNote) {
        if (playing) {
            waitingNote?.let {
                if (note == it && (index == playLineIndex || playLineIndex == index - 1)) {
                    Logger.logWriter.log("playNote:$index-----note$note")
                    notifyItemChanged(index, RenveVo(measures[index].noteList?.indexOf(note) ?: -1))
                }
            }
        }
    }

    /**
     * Only the current line and the one after it receive results. Results for other lines are
     * dropped.
     */
    fun showChordResult(index: Int, note: G1MusicXmlNote) {
        if (playLineIndex != index && playLineIndex != index - 1) {
            return
        }
        Logger.logWriter.log("updatePlayResult:$index-----note$note")
        notifyItemChanged(index, PlayResult(measures[index].noteList?.indexOf(note) ?: -1))
    }

    /**
     * Stores the awaited note and enlarges its cell, even when not playing.
     */
    fun prepareWaitNote(index: Int, note: G1MusicXmlNote) {
        Logger.logWriter.log("prepareWaitNote lineIndex:$index---note:$note")
        waitingNote = note
        notifyItemChanged(index, WaitState(measures[index].noteList?.indexOf(note) ?: -1))
    }

    /**
     * Every stored animator is cancelled before the maps are cleared. Otherwise they would keep
     * running with no way left to reach them.
     */
    fun clearAll() {
        animatorMap.values.forEach { it.cancel() }
        animatorMap2.values.forEach { it.cancel() }
        animatorMap.clear()
        animatorMap2.clear()
        playingButtons.clear()
        nextButtons.clear()
        coverLayout = null
        measures.clear()
        waitingNote = null
    }

    /**
     * Called at the end of each bindData and selectNextPlayLine, so it holds the cover layer of
     * the last row built.
     */
    fun setCoverLayout(layout: LinearLayout?) {
        coverLayout = layout
    }

    /**
     * Payload types. Each has only an index into the measure's noteList and no equality of its
     * own, so every notify carries a distinct payload object.
     */
    class PlayResult(val index:Int)
    class WaitState(val index:Int,var tag:String="prepareWaitNote")
    class RenveVo(val index:Int)
}
