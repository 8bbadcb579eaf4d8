/*
 * Drives a slide-up panel for editing one chord/lyric line. It binds clicks on views in the given
 * binding, and most handlers forward the current editLine and a character index to
 * LineEditListener, which makes the actual change. The line's characters appear in a horizontal
 * list through ChordCharAdapter, next to a chord-type list and seven key views. The shared state
 * is editLine, copyList, panelVisible and slideAnimation. setEditLine or selectLine must run
 * before any handler that dereferences editLine with !!. The drum, pick, beat and no-chord
 * controls are wired only when song.isPlayType4, and their update methods return early otherwise.
 */
package app.solvara

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import chord.theory.ChordTheory
import renvevo.ChordCharAdapter
import renvevo.SongProvider
import com.garlavio.data.ChordLyricChar
import com.garlavio.data.ChordLyricLine
import com.garlavio.data.G1Song
import com.garlavio.doriff.R
import com.garlavio.views.ChordKeyView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.SolvaRaBinding
import app.dialog2.InputBottomSheet
import app.ext.dpToPx
import app.ext.getScreenWidth
import app.ext.hide
import app.ext.show
import styling.ViewStyler
import ui2.ConfirmDialog
import logging.Logger
import song.adapter.StringListAdapter

/**
 * song is a var so setSong can replace it; dataSource may be null and is read only by
 * updateRepeatButton.
 */
class ChordEditDialog(
    private val activity: Activity,
    private val binding: SolvaRaBinding,
    private val stepHelper: StepHelper,
    private val dataSource: SongProvider?,
    private var song: G1Song,
    private val listener: LineEditListener
) {
    /**
     * Callbacks receive either editLine.editCharIndex or charAdapter.selectedIndex as the index,
     * depending on the handler, and these two can differ until selectLine or selectCharAt brings
     * them into line.
     */
    interface LineEditListener {
        fun removeLine(line: ChordLyricLine)

        fun addLine(line: ChordLyricLine)

        fun setLineText(line: ChordLyricLine, text: String?)

        fun clearLine(line: ChordLyricLine)

        fun insertChordAt(line: ChordLyricLine, index: Int)

        fun setChordName(line: ChordLyricLine, index: Int, name: String)

        fun setKey(line: ChordLyricLine, index: Int, key: String, type: String?)

        fun deleteChar(line: ChordLyricLine, index: Int)

        fun copyChord(line: ChordLyricLine, index: Int)

        fun cutChord(line: ChordLyricLine, index: Int)

        fun pasteChord(line: ChordLyricLine, index: Int)

        fun clearChord(line: ChordLyricLine, index: Int)

        fun toggleRepeat(line: ChordLyricLine, index: Int)

        fun shiftChord(line: ChordLyricLine, index: Int)

        fun showChordMenu(line: ChordLyricLine, index: Int, view: View)

        fun addBeat(line: ChordLyricLine, index: Int)

        fun toggleBeatCount(line: ChordLyricLine, index: Int)

        fun setDrumMarker(line: ChordLyricLine, index: Int, type: Int)

        fun setPickMarker(line: ChordLyricLine, index: Int, type: Int)

        fun setNoChord(line: ChordLyricLine, index: Int)

        fun editBeat(line: ChordLyricLine, chord: ChordLyricChar?, step: Int)
    }

    private var charAdapter: ChordCharAdapter
    /**
     * Guards showPanel and hidePanel so that repeated calls do nothing. It flips as soon as the
     * animation starts, not when it ends.
     */
    private var panelVisible = false
    /**
     * Holds the running slide animation so the next show or hide can cancel it before starting its
     * own.
     */
    private var slideAnimation: TranslateAnimation? = null
    /**
     * Used only to enable or disable the paste button; a null or empty list disables it.
     */
    private var copyList: MutableList<ChordLyricLine>? = null
    /**
     * Stays null until setEditLine runs. The null-checked handlers then do nothing, but
     * onInsertClick, onRepeatClick, the chord-type and key callbacks and the adapter's editBeat
     * callback use !! and throw.
     */
    private var editLine: ChordLyricLine? = null

    /**
     * Pick marker 0 is the value updatePickButtons highlights on the A switch.
     */
    fun onPickASwitchClick(view: View?) {
        if (editLine != null) {
            listener.setPickMarker(editLine!!, editLine!!.editCharIndex, 0)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Pick marker 1 falls into the else branch of updatePickButtons, which highlights the B
     * switch.
     */
    fun onPickBSwitchClick(view: View?) {
        if (editLine != null) {
            listener.setPickMarker(editLine!!, editLine!!.editCharIndex, 1)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onChordClearClick(view: View?) {
        if (editLine != null) {
            listener.clearChord(editLine!!, editLine!!.editCharIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onChordToggleClick(view: View?) {
        if (editLine != null) {
            listener.toggleRepeat(editLine!!, editLine!!.editCharIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The listener needs the clicked view as an anchor, so a null view with a line set throws at
     * view!!.
     */
    fun onChordPickClick(view: View?) {
        if (editLine != null) {
            listener.showChordMenu(editLine!!, editLine!!.editCharIndex, view!!)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Drum marker 0 makes updateDrumButtons highlight the off switch.
     */
    fun onDrumOffClick(view: View?) {
        if (editLine != null) {
            listener.setDrumMarker(editLine!!, editLine!!.editCharIndex, 0)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    init {
        // The adapter callback casts its arguments to ChordLyricChar and Int, so any other types
        // throw ClassCastException; it also reads editLine with !!.
        charAdapter = ChordCharAdapter(activity, song.difficultyLevel, { clc: Any?, type: Any? ->
            listener.editBeat(editLine!!, clc as ChordLyricChar, type as Int)
        },  true)
        // These pixel values are 16dp between cells horizontally and 4dp vertically.
        val horizontal = dpToPx(16)
        val vertical = dpToPx(4)

        val lm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.textList.setLayoutManager(lm)
        binding.textList.addItemDecoration(ItemSpacingDecoration(horizontal, vertical))

        // The drum B switch starts hidden, and updateDrumButtons keeps it hidden even when a chord
        // name exists, so only A and off can be tapped.
        hide(binding.drumBOpenSwitch)
        binding.drumAOpenIcon.setImageResource(R.drawable.ic_drum_on)

        binding.pickAIcon.setImageResource(R.drawable.ic_piano_pick_a)
        binding.pickBIcon.setImageResource(R.drawable.ic_piano_pick_b)
        binding.textList.setAdapter(charAdapter)

        // The copyChord view is wired to add a beat at the line's edit index.
        binding.copyChord.setOnClickListener { v: View? ->
            onInsertBeatClick(
                v
            )
        }

        // parseChord clears the chord at the edit index; updatePasteButton controls whether it is
        // enabled.
        binding.parseChord.setOnClickListener(View.OnClickListener { v: View? -> onChordClearClick(v) })

        // Every control in this branch belongs to the type-4 sheet layout, which is hidden for
        // other songs.
        if (song.isPlayType4) {
            binding.beatText.setText(String.format("%s%s", activity.getString(R.string.chord_beats), ":"))
            show(binding.sheetType4Layout)

            binding.renveVoStyle.setOnClickListener(View.OnClickListener { view: View? -> onChordToggleClick(view) })
            binding.beatCountLayout.setOnClickListener(View.OnClickListener { view: View? -> onChordPickClick(view) })
            binding.drumOffSwitch.setOnClickListener(View.OnClickListener { view: View? -> onDrumOffClick(view) })
            binding.drumAOpenSwitch.setOnClickListener(View.OnClickListener { view: View? -> onDrumAClick(view) })
            binding.drumBOpenSwitch.setOnClickListener(View.OnClickListener { view: View? -> onDrumBClick(view) })

            binding.noChordText.setOnClickListener(View.OnClickListener { view: View? -> onNoChordTextClick(view) })

            binding.pickASwitch.setOnClickListener(View.OnClickListener { view: View? -> onPickASwitchClick(view) })
            binding.pickBSwitch.setOnClickListener(View.OnClickListener { view: View? -> onPickBSwitchClick(view) })

            // The no-chord button's width is zero until layout, so the sizing waits for the first
            // global layout and then unregisters itself so it runs only once.
            binding.noChordText.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.noChordText.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Split the row width left beside the no-chord button evenly into four slots
                        val lp = binding.beatCountLayout.layoutParams
                        val llp = lp as? LinearLayout.LayoutParams
                        if (null != llp) {
                            // For example, on a 1080px screen where 16dp is 48px, 12dp is 36px and
                            // the button is 200px wide: (1080 − 96 − 200) − 144 = 640, and 640 / 4
                            // = 160px.
                            llp.width = ((getScreenWidth() - 2 * dpToPx(16) - binding.noChordText.width) - 4 * (dpToPx(12))) / 4
                            binding.beatCountLayout.layoutParams = llp
                        }
                    }
                })
        } else {
            hide(binding.sheetType4Layout)
        }

        // These run after the adapter and lists are set up so that the undo, redo and paste
        // buttons start in the right enabled state.
        bindClickListeners()
        setupChordTypes()
        setupChordKeys()
        updateNextStep(stepHelper)
        updatePrevStep(stepHelper)
        updatePasteButton()
    }

    val dialogBinding: SolvaRaBinding
        get() = binding

    fun getListener(): LineEditListener {
        return listener
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again rebinds without
     * stacking handlers.
     */
    fun bindClickListeners() {
        binding.hide.setOnClickListener(View.OnClickListener { view: View? -> this.onCloseClick(view) })
        binding.addEmptyLeft.setOnClickListener(View.OnClickListener { view: View? -> this.onCutClick(view) })
        binding.addEmptyRight.setOnClickListener(View.OnClickListener { view: View? -> this.onCopyClick(view) })
        binding.addLineTop.setOnClickListener(View.OnClickListener { view: View? -> this.onRemoveLineClick(view) })
        binding.addLineBottom.setOnClickListener(View.OnClickListener { view: View? -> this.onAddLineClick(view) })
        binding.enterView.setOnClickListener(View.OnClickListener { view: View? -> this.onPasteClick(view) })
        binding.deleteChar.setOnClickListener(View.OnClickListener { view: View? -> this.onSplitClick(view) })
        binding.deleteLine.setOnClickListener(View.OnClickListener { view: View? -> this.onDeleteRowClick(view) })
        binding.deleteChord.setOnClickListener(View.OnClickListener { view: View? -> this.onBeatToggleClick(view) })
        binding.editLine.setOnClickListener(View.OnClickListener { view: View? -> this.onLyricEditClick(view) })
        binding.stepBack.setOnClickListener(View.OnClickListener { view: View? -> this.onInsertClick(view) })
        binding.stepForward.setOnClickListener(View.OnClickListener { view: View? -> this.onRepeatClick(view) })
    }

    private fun onCloseClick(view: View?) {
        hidePanel()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Cut, copy, paste, insert and shift use the adapter's selected index rather than
     * editLine.editCharIndex.
     */
    private fun onCutClick(view: View?) {
        if (editLine != null) {
            listener.cutChord(editLine!!, charAdapter.selectedIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCopyClick(view: View?) {
        if (editLine != null) {
            listener.copyChord(editLine!!, charAdapter.selectedIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRemoveLineClick(view: View?) {
        if (editLine != null) {
            listener.removeLine(editLine!!)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onAddLineClick(view: View?) {
        if (editLine != null) {
            listener.addLine(editLine!!)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPasteClick(view: View?) {
        if (editLine != null) {
            listener.pasteChord(editLine!!, charAdapter.selectedIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSplitClick(view: View?) {
        if (editLine != null) {
            listener.deleteChar(editLine!!, editLine!!.editCharIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The line is captured in a local so that confirming clears the line that was current when the
     * dialog opened, even if editLine changes meanwhile; the panel is then hidden.
     */
    private fun onDeleteRowClick(view: View?) {
        val line = editLine
        if (line != null) {
            val confirmDialog = ConfirmDialog(activity)
            confirmDialog.setOnConfirm(object : ConfirmDialog.Listener {
                override fun onConfirmClick(dialog: ConfirmDialog) {
                    dialog.cancel()
                    listener.clearLine(line)
                    hidePanel()
                }
            })
            confirmDialog.setOnCancel(DeleteRowDismissListener())
            confirmDialog.setTitleRes(R.string.delete_row)
            confirmDialog.setMessage(R.string.delete_row_tips)
            confirmDialog.setPositiveButton(R.string.yes, true)
            confirmDialog.setNegativeButton(R.string.cancel, false)
            confirmDialog.show()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBeatToggleClick(view: View?) {
        if (editLine != null) {
            listener.toggleBeatCount(editLine!!, editLine!!.editCharIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The sheet is prefilled with the line's text, or an empty string when no line is set. The
     * callback reads editLine when the text is confirmed, not when the sheet opens.
     */
    private fun onLyricEditClick(view: View?) {
        val value = editLine?.lineString ?: ""
        InputBottomSheet(activity, value) { inputSheet, text ->
            inputSheet.cancel()
            listener.setLineText(editLine!!, text)
        }.show()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * There is no null check here, so this needs setEditLine to have run first.
     */
    private fun onInsertClick(view: View?) {
        listener.insertChordAt(editLine!!, charAdapter.selectedIndex)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRepeatClick(view: View?) {
        listener.shiftChord(editLine!!, charAdapter.selectedIndex)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Chord type names come from ChordTheory; tapping one sets that name on the current line's
     * edit character.
     */
    fun setupChordTypes() {
        val types = ChordTheory.INSTANCE.chordTypes
        val recyclerView = binding.chordNameList
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(ChordTypeSpacingDecoration())
        recyclerView.setAdapter(StringListAdapter { s: Any? ->
            listener.setChordName(
                editLine!!, editLine!!.editCharIndex, s as String
            )
        })
        // The adapter is read back and cast so its items can be replaced after it is attached.
        val adapter = recyclerView.adapter as StringListAdapter
        adapter.replaceItems(types)
    }

    /**
     * Builds seven equally weighted key views. The first gets a 16dp start margin, the last a 16dp
     * end margin and the rest a 10dp end margin. removeAllViews lets this run again without
     * duplicating keys.
     */
    fun setupChordKeys() {
        val padding = 16
        binding.keyLayout.removeAllViews()
        val list: List<String> = listOf("C", "D", "E", "F", "G", "A", "B")
        // base is 0, so (base + i) % 7 equals i and the keys run C through B in list order; for
        // example, i = 6 gives B.
        val base = list.indexOf("C")

        for (i in 0..<list.size) {
            val name = list.get((base + i) % list.size)
            val view = ChordKeyView(activity)
            view.setOnKeySelectedListener(object : ChordKeyView.KeySelectionListener {
                override fun onKeySelected(key: String, type: String?) {
                    listener.setKey(editLine!!, editLine!!.editCharIndex, key, type)
                }
            })

            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.weight = 1f
            if (i == 0) lp.marginStart = dpToPx(padding)
            lp.marginEnd = if (i == list.size - 1) dpToPx(padding) else dpToPx(10)
            binding.keyLayout.addView(view, lp)

            view.setKey(name)
            // The color is indexed by i, so keyColors needs at least seven entries.
            view.setColor(ChordTheory.keyColors.get(i))
        }
    }

    /**
     * The deleteLine button is enabled only when the data source holds more than one item. A null
     * source counts as 0, so a single line or no source leaves it disabled at half alpha.
     */
    fun updateRepeatButton() {
        val button = binding.deleteLine
        button.isEnabled = (if (null == dataSource) 0 else dataSource.itemCount) > 1
        button.alpha = if (button.isEnabled) 1f else 0.5f
    }

    /**
     * If the edit index already lies between the first and last visible positions, nothing
     * scrolls; otherwise the list smooth-scrolls to that index.
     */
    fun scrollToLine(line: ChordLyricLine) {
        val layoutManager = binding.textList.getLayoutManager() as? LinearLayoutManager
        if (null != layoutManager) {
            val lp = layoutManager.findFirstVisibleItemPosition()
            val rp = layoutManager.findLastVisibleItemPosition()
            if (lp <= line.editCharIndex && line.editCharIndex <= rp) {
                return
            }

            binding.textList.smoothScrollToPosition(line.editCharIndex)
        }
    }

    /**
     * Shows the root, then slides it up from one full own height below into place over 100ms.
     */
    fun showPanel() {
        if (panelVisible) return

        slideAnimation?.cancel()

        show(binding.root)

        slideAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        slideAnimation!!.setDuration(100)
        binding.root.startAnimation(slideAnimation)

        panelVisible = true
    }

    /**
     * The root is hidden only in onAnimationEnd, so the 100ms slide down stays visible before the
     * view disappears.
     */
    fun hidePanel() {
        if (!panelVisible) return

        slideAnimation?.cancel()

        slideAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        slideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animation?) {
                hide(binding.root)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // no-op
            }
        })
        slideAnimation?.setDuration(100)

        binding.root.startAnimation(slideAnimation)

        panelVisible = false
    }

    /**
     * Undo availability comes from StepHelper; a disabled button is drawn at half alpha.
     */
    fun updatePrevStep(stepHelper: StepHelper) {
        val canPrev = stepHelper.canUndo()
        binding.stepBack.isEnabled = canPrev
        binding.stepBack.alpha = if (canPrev) 1f else 0.5f
    }

    /**
     * Same rule as updatePrevStep, applied to redo on the forward button.
     */
    fun updateNextStep(stepHelper: StepHelper) {
        val canForward = stepHelper.canRedo()
        binding.stepForward.isEnabled = canForward
        binding.stepForward.alpha = if (canForward) 1f else 0.5f
    }

    fun updatePasteButton() {
        val enabled = copyList != null && !copyList!!.isEmpty()
        binding.parseChord.isEnabled = enabled
        binding.parseChord.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Has no type-4 check of its own; each update call returns early for other songs, and only the
     * adapter cell is redrawn.
     */
    fun applyChord(chord: ChordLyricChar) {
        updateDrumButtons(chord)
        updatePickButtons(chord)
        updateBeatDisplay(chord)
        updateNoChordText(chord)
        charAdapter.notifyItemChanged(charAdapter.selectedIndex)
    }

    /**
     * Does nothing unless the song is type 4 and a line is set. An out-of-range index falls back
     * to the first item and moves the adapter selection there; for example, index 5 with 3 items
     * selects item 0.
     */
    fun refreshSelection(charIndex: Int) {
        if (song.isPlayType4 && editLine != null) {
            val current: ChordLyricChar?
            if (charIndex < 0 || charIndex >= charAdapter.items.size) {
                charAdapter.updateSelection(0)
                current = charAdapter.items.get(0)
            } else {
                current = charAdapter.items.get(charIndex)
            }

            // Pick buttons update before the beat display because updateBeatDisplay sets its top
            // margin from the pick switch's visibility.
            notifyChordChanged(current)
            updateDrumButtons(current)
            updatePickButtons(current)
            updateBeatDisplay(current)
            updateNoChordText(current)
        }
    }

    fun getCopyList(): MutableList<ChordLyricLine>? {
        return copyList
    }

    /**
     * The button uses the button2 color only when a character exists, uses a beat and has an empty
     * chord name; every other case gets the card color.
     */
    fun updateNoChordText(clc: ChordLyricChar?) {
        if ((null == clc) || !clc.shouldUseBeat || !TextUtils.isEmpty(clc.chord?.chordName)) {
            ViewStyler.applyLinear(binding.noChordText, activity.getColor(R.color.bg_card))
        } else {
            ViewStyler.applyLinear(binding.noChordText, activity.getColor(R.color.button2))
        }
    }

    /**
     * Order matters here: the adapter is reloaded only for a new line, then the list scrolls and
     * the panel shows, and finally the adapter selection is set to the line's edit index and the
     * controls refresh.
     */
    fun selectLine(line: ChordLyricLine) {
        if (line != editLine) setEditLine(line)

        scrollToLine(line)

        if (!panelVisible) showPanel()

        charAdapter.updateSelection(line.editCharIndex)
        refreshSelection(charAdapter.selectedIndex)
    }

    fun setCopyList(copyList: MutableList<ChordLyricLine>) {
        this.copyList = copyList
        updatePasteButton()
    }

    /**
     * Hands the line's characters and edit index to the adapter with fixed "C" arguments, then
     * refreshes undo and redo state and the type-4 controls.
     */
    fun setEditLine(line: ChordLyricLine) {
        editLine = line
        charAdapter.setSheet(line.list, line.editCharIndex, "C", "C")
        updateNextStep(stepHelper)
        updatePrevStep(stepHelper)

        refreshSelection(charAdapter.selectedIndex)
    }

    /**
     * Only swaps the reference. The adapter keeps the difficulty level given at construction, and
     * the type-4 wiring done in init is not redone.
     */
    fun setSong(song: G1Song) {
        this.song = song
    }

    fun notifyChordChanged(clc: ChordLyricChar?) {
        if (song.isPlayType4) {
            // do nothing
        }
    }

    fun getEditLine(): ChordLyricLine? {
        return editLine
    }

    /**
     * Redraws the changed character, then moves the selection back to the line's edit index (0
     * without a line) and scrolls it into view.
     */
    fun onCharUpdated(charIndex: Int) {
        charAdapter.refresh(charIndex)
        charAdapter.updateSelection(editLine?.editCharIndex ?: 0)
        refreshSelection(charAdapter.selectedIndex)
        val line = editLine
        if (line != null) {
            scrollToLine(line)
        }
    }

    /**
     * Tells the adapter a cell appeared right after oldIndex; for example, oldIndex 2 notifies an
     * insert at 3.
     */
    fun advanceSelection(oldIndex: Int) {
        charAdapter.notifyItemInserted(oldIndex + 1)
        refreshSelection(charAdapter.selectedIndex)
    }

    /**
     * The adapter chooses the new selection from oldIndex, and the controls are then refreshed for
     * whatever index it picked.
     */
    fun moveSelection(oldIndex: Int) {
        charAdapter.selectAfter(oldIndex)
        refreshSelection(charAdapter.selectedIndex)
    }

    /**
     * The beat row is hidden when there is no character or its beat count is disabled. When shown,
     * it gets a 12dp top margin only if the pick switches are visible.
     */
    fun updateBeatDisplay(clc: ChordLyricChar?, updateAdapter: Boolean = false) {
        if (!song.isPlayType4) {
            return
        }

        if (null == clc || !clc.isEnableBeatCount) {
            hide(binding.beatLayout)
        } else {
            val lp = binding.beatLayout.layoutParams as? ConstraintLayout.LayoutParams
            if (null != lp) {
                if (binding.pickASwitch.visibility == View.VISIBLE) {
                    lp.topMargin = dpToPx(12)
                } else {
                    lp.topMargin = 0
                }

                binding.beatLayout.setLayoutParams(lp)
            }

            show(binding.beatLayout)
            binding.beatCount.setText(clc.beat.toString())

            if (updateAdapter) charAdapter.notifyItemChanged(charAdapter.selectedIndex)
        }
    }

    /**
     * All drum switches hide when the character has no chord name. Otherwise marker −1 highlights
     * none, 0 highlights off, 2 highlights B, and any other value, such as 1, highlights A.
     */
    fun updateDrumButtons(clc: ChordLyricChar?, updateAdapter: Boolean = false) {
        if (!song.isPlayType4) {
            return
        }

        if ((null == clc) || TextUtils.isEmpty(clc.chord?.chordName)) {
            hide(binding.drumAOpenSwitch)
            hide(binding.drumBOpenSwitch)
            hide(binding.drumOffSwitch)
        } else {
            show(binding.drumAOpenSwitch)
            hide(binding.drumBOpenSwitch)
            show(binding.drumOffSwitch)

            when (if (null == clc) -1 else clc.drumMarker) {
                -1 -> {
                    ViewStyler.applyFrame(binding.drumOffSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumAOpenSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumBOpenSwitch, activity.getColor(R.color.bg_card))
                }

                0 -> {
                    ViewStyler.applyFrame(binding.drumAOpenSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumBOpenSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumOffSwitch, activity.getColor(R.color.button2))
                }

                2 -> {
                    ViewStyler.applyFrame(binding.drumOffSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumAOpenSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumBOpenSwitch, activity.getColor(R.color.button2))
                }

                else -> {
                    ViewStyler.applyFrame(binding.drumAOpenSwitch, activity.getColor(R.color.button2))
                    ViewStyler.applyFrame(binding.drumOffSwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.drumBOpenSwitch, activity.getColor(R.color.bg_card))
                }
            }

            if (updateAdapter) charAdapter.notifyItemChanged(charAdapter.selectedIndex)
        }
    }

    /**
     * Pick switches hide when there is no chord name. Otherwise −1 highlights neither, 0
     * highlights A, and any other value highlights B.
     */
    fun updatePickButtons(clc: ChordLyricChar?, updateAdapter: Boolean = false) {
        if (!song.isPlayType4) {
            return
        }

        if ((null == clc) || TextUtils.isEmpty(clc.chord?.chordName)) {
            hide(binding.pickASwitch)
            hide(binding.pickBSwitch)
        } else {
            show(binding.pickASwitch)
            show(binding.pickBSwitch)

            when (if (null == clc) -1 else clc.pickMarker) {
                -1 -> {
                    ViewStyler.applyFrame(binding.pickASwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.pickBSwitch, activity.getColor(R.color.bg_card))
                }

                0 -> {
                    ViewStyler.applyFrame(binding.pickASwitch, activity.getColor(R.color.button2))
                    ViewStyler.applyFrame(binding.pickBSwitch, activity.getColor(R.color.bg_card))
                }

                else -> {
                    ViewStyler.applyFrame(binding.pickASwitch, activity.getColor(R.color.bg_card))
                    ViewStyler.applyFrame(binding.pickBSwitch, activity.getColor(R.color.button2))
                }
            }

            if (updateAdapter) charAdapter.notifyItemChanged(charAdapter.selectedIndex)
        }
    }

    /**
     * Reached through the copyChord view wired in init.
     */
    fun onInsertBeatClick(view: View?) {
        if (editLine != null) {
            listener.addBeat(editLine!!, editLine!!.editCharIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Drum marker 1 lands in the else branch of updateDrumButtons, which highlights the A switch.
     */
    fun onDrumAClick(view: View?) {
        Logger.log("点击事件")
        if (editLine != null) {
            listener.setDrumMarker(editLine!!, editLine!!.editCharIndex, 1)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Drum marker 2 highlights the B switch in updateDrumButtons, although that switch is never
     * made visible.
     */
    fun onDrumBClick(view: View?) {
        Logger.log("点击事件")
        if (editLine != null) {
            listener.setDrumMarker(editLine!!, editLine!!.editCharIndex, 2)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The no-chord button's color comes from updateNoChordText, based on the current character's
     * beat flag and chord name.
     */
    private fun onNoChordTextClick(view: View?) {
        if (editLine != null) {
            listener.setNoChord(editLine!!, editLine!!.editCharIndex)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Only the size of newChars is used, to redraw positions 0 through size − 1; the list itself
     * is not given to the adapter. The selection then returns to the line's edit index.
     */
    fun replaceChars(newChars: MutableList<ChordLyricChar>) {
        charAdapter.notifyItemRangeChanged(0, newChars.size)
        charAdapter.updateSelection(editLine?.editCharIndex ?: 0)
    }

    /**
     * The adapter may change an out-of-range index, and refreshSelection also falls back to 0, so
     * the controls follow the adapter's final selection.
     */
    fun selectCharAt(editCharIndex: Int) {
        charAdapter.updateSelection(editCharIndex)
        refreshSelection(charAdapter.selectedIndex)
    }
}
