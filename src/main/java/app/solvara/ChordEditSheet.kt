/*
 * Drives a slide-up editing panel for one chord/lyric line: a horizontal list of the line's chars,
 * a row of chord types, a row of key buttons, and buttons for copy, paste, insert, delete and
 * undo/redo. Each tap is passed to ChordEditListener along with the current line and an index. The
 * host then changes the data and calls back into methods such as onChordChanged, onMoveChar,
 * setChars, setCopyList and updateUndoState, so the panel can redraw from the new state. The state
 * shared across methods is currentLine, copyList, sheetShown and sheetAnimation. The drum, pick,
 * beat-count and no-chord controls are wired and shown only when song.isPlayType4 is true.
 */
package app.solvara

import android.app.Activity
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
import renvevo.LineAdapter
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

class ChordEditSheet(
    private val activity: Activity,
    dialogBinding: SolvaRaBinding,
    private val stepHelper: StepHelper,
    private var lineModel: LineAdapter?,
    private var song: G1Song,
    val listener: ChordEditListener
) {

    /**
     * Views for the whole panel; binding.root is the view that slides in and out.
     */
    val binding: SolvaRaBinding = dialogBinding
    /**
     * Set as soon as a show or hide begins, not when its animation ends, so showSheet and
     * hideSheet can use it as a guard.
     */
    private var sheetShown = false
    /**
     * Holds the running slide animation so that a new show or hide can cancel it first.
     */
    private var sheetAnimation: TranslateAnimation? = null
    private var currentLine: ChordLyricLine? = null
    /**
     * Chars last handed over through setCopyList; only its size is checked here, to enable the
     * paste button.
     */
    private var copyList: List<ChordLyricChar>? = null
    /**
     * Assigned in init before any click handler is wired, because several handlers and refresh
     * methods read its selected position.
     */
    private var beatAdapter: ChordCharAdapter

    val editLine: ChordLyricLine?
        get() = currentLine

    init {
        // The char-tap callback gets untyped arguments and casts them to the char and its Int
        // position before forwarding them with the current line.
        beatAdapter = ChordCharAdapter(activity, song.difficultyLevel, { chordLyricChar: Any?, selectedPosition: Any? ->
            listener.onCharSelected(currentLine!!, chordLyricChar as ChordLyricChar, selectedPosition as Int)
        }, false)

        val horizontalSpacing = dpToPx(16)
        val verticalSpacing = dpToPx(4)
        // Chars scroll horizontally, with 16dp between items across and 4dp up and down.
        binding.textList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.textList.addItemDecoration(ItemSpacingDecoration(horizontalSpacing, verticalSpacing))
        binding.textList.adapter = beatAdapter
        // Copy and paste act on currentLine.editCharIndex, not on the adapter's selection. Like
        // most handlers here, they do nothing while no line is set.
        binding.copyChord.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onCopyChord(currentLine!!, currentLine!!.editCharIndex)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.parseChord.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onPasteChord(currentLine!!, currentLine!!.editCharIndex)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The title, the extra layout and every handler in this block exist only for play type 4.
        // Otherwise the layout is hidden and these views get no listeners.
        if (song.isPlayType4) {
            binding.beatText.text = String.format("%s%s", activity.getString(R.string.chord_beats), ":")
            show(binding.sheetType4Layout)
            binding.renveVoStyle.setOnClickListener { v ->
                if (currentLine != null) {
                    listener.onPlayStyleClick(currentLine!!, currentLine!!.editCharIndex)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.beatCountLayout.setOnClickListener { v ->
                if (currentLine != null) {
                    listener.onBeatCountClick(currentLine!!, currentLine!!.editCharIndex, v)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // The value sent for each drum switch is the marker that updateDrumSwitches later
            // highlights: 0 for off, 1 for A and 2 for B.
            binding.drumOffSwitch.setOnClickListener { v ->
                if (currentLine != null) {
                    listener.onDrumSwitch(currentLine!!, currentLine!!.editCharIndex, 0)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.drumAOpenSwitch.setOnClickListener { v ->
                Logger.log("点击事件")
                if (currentLine != null) {
                    listener.onDrumSwitch(currentLine!!, currentLine!!.editCharIndex, 1)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.drumBOpenSwitch.setOnClickListener { v ->
                Logger.log("点击事件")
                if (currentLine != null) {
                    listener.onDrumSwitch(currentLine!!, currentLine!!.editCharIndex, 2)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.noChordText.setOnClickListener { v ->
                if (currentLine != null) {
                    listener.onNoChordClick(currentLine!!, currentLine!!.editCharIndex)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Pick A sends 0 and pick B sends 1, which matches the branches in updatePickSwitches.
            binding.pickASwitch.setOnClickListener { v ->
                if (currentLine != null) {
                    listener.onPickSwitch(currentLine!!, currentLine!!.editCharIndex, 0)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.pickBSwitch.setOnClickListener { v ->
                if (currentLine != null) {
                    listener.onPickSwitch(currentLine!!, currentLine!!.editCharIndex, 1)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // The width of noChordText is only known after layout, so the beat-count width is set
            // in a one-time layout callback.
            binding.noChordText.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so that later layout passes do not resize the view again.
                    binding.noChordText.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    val ll = binding.beatCountLayout.layoutParams as? LinearLayout.LayoutParams
                    if (ll != null) {
                        // The space left after 16dp padding on each side, the no-chord label and
                        // four 12dp gaps is split into quarters. For example, if dpToPx(16) is 48,
                        // dpToPx(12) is 36 and the label is 200px wide on a 1080px screen, the
                        // result is 1080 - 96 - 200 - 144 = 640, so the width is 160.
                        val innerWidth = getScreenWidth() - dpToPx(16) * 2 - binding.noChordText.width - dpToPx(12) * 4
                        ll.width = innerWidth / 4
                        binding.beatCountLayout.layoutParams = ll
                    }
                }
            })
        } else {
            hide(binding.sheetType4Layout)
        }

        // Runs after the adapter is set up; it sets the undo, redo and paste buttons from the step
        // helper and copy list before any line is chosen.
        bindButtons()
        setupChordTypes()
        setupChordKeys()
        updateRedoState(stepHelper)
        updateUndoState(stepHelper)
        updatePasteEnabled()
    }

    private fun bindButtons() {
        binding.hide.setOnClickListener { v ->
            hideSheet()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.addEmptyLeft.setOnClickListener { v ->
            if (currentLine != null) {
                // Insert-empty, enter, undo and redo pass the adapter's selected position, while
                // the copy, delete and chord handlers pass the line's editCharIndex.
                listener.onAddEmptyLeft(currentLine!!, beatAdapter.selectedPosition())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.addEmptyRight.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onAddEmptyRight(currentLine!!, beatAdapter.selectedPosition())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.addLineTop.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onAddLineAbove(currentLine!!)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.addLineBottom.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onAddLineBelow(currentLine!!)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.enterView.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onEnter(currentLine!!, beatAdapter.selectedPosition())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.deleteChar.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onDeleteChar(currentLine!!, currentLine!!.editCharIndex)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.deleteLine.setOnClickListener { v ->
            if (currentLine != null) {
                // Deleting a line needs confirmation. The confirm listener gets this sheet and the
                // line that was current at the moment of the tap.
                val dialog = ConfirmDialog(activity)
                dialog.setConfirmListener(DeleteRowConfirmListener(this, currentLine!!))
                dialog.setDismissListener(DeleteRowDismissListener())
                dialog.setTitleRes(R.string.delete_row)
                dialog.setMessage(R.string.delete_row_tips)
                dialog.setPositiveButton(R.string.yes, true)
                dialog.setNegativeButton(R.string.cancel, false)
                dialog.show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.deleteChord.setOnClickListener { v ->
            if (currentLine != null) {
                listener.onDeleteChord(currentLine!!, currentLine!!.editCharIndex)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.editLine.setOnClickListener { v ->
            val lineString = currentLine?.lineString ?: ""
            // The lyric editor starts from the line's current text, and its result comes back
            // through LyricEditCallback, which holds this sheet.
            val sheet = InputBottomSheet(activity, lineString, LyricEditCallback(this))
            sheet.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.stepBack.setOnClickListener { v ->
            listener.onUndo(currentLine!!, beatAdapter.selectedPosition())
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.stepForward.setOnClickListener { v ->
            listener.onRedo(currentLine!!, beatAdapter.selectedPosition())
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Shows the beat count for a char that allows it and hides the beat row otherwise, including
     * for a null char. When refresh is true, the selected row in the list is also redrawn.
     */
    fun updateBeatCount(clc: ChordLyricChar?, refresh: Boolean = false) {
        if (song.isPlayType4) {
            if (clc == null || !clc.isEnableBeatCount) {
                hide(binding.beatLayout)
                return
            }
            val layoutParams = binding.beatLayout.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                val params = layoutParams
                // The beat row needs a 12dp top gap only when the pick switches are visible above
                // it. Those switches are hidden for chars without a chord name, and then the gap
                // is removed.
                if (binding.pickASwitch.visibility == View.VISIBLE) {
                    params.topMargin = dpToPx(12)
                } else {
                    params.topMargin = 0
                }
                binding.beatLayout.layoutParams = params
            }
            show(binding.beatLayout)
            binding.beatCount.text = Integer.toString(clc.beat)
            if (refresh) {
                beatAdapter.notifyItemChanged(beatAdapter.selectedPosition())
            }
        }
    }

    /**
     * Brings every type-4 control in line with one char of the current line. An index outside the
     * list moves the selection back to 0 and uses the first char. For example, with 5 chars, a
     * lastChar of -1 or 5 selects index 0.
     */
    fun refreshSelection(lastChar: Int) {
        if (!song.isPlayType4 || currentLine == null) {
            return
        }
        var selectedChar: ChordLyricChar
        if (lastChar < 0 || lastChar >= beatAdapter.getItems().size) {
            beatAdapter.updateSelection(0)
            selectedChar = beatAdapter.getItems().get(0)
        } else {
            selectedChar = beatAdapter.getItems().get(lastChar)
        }
        checkPlayType(selectedChar)
        updateDrumSwitches(selectedChar)
        updatePickSwitches(selectedChar)
        updateBeatCount(selectedChar)
        updateNoChordText(selectedChar)
    }

    fun getCopyList(): List<ChordLyricChar>? {
        return copyList
    }

    /**
     * Slides the panel down by its own height over 100ms. The root is hidden only when the slide
     * ends, so the movement stays visible.
     */
    fun hideSheet() {
        if (!sheetShown) {
            return
        }
        if (sheetAnimation != null) {
            sheetAnimation!!.cancel()
        }
        // The Y offset goes from 0 to 1 of the view's own height, which moves it down and out of
        // view; X stays fixed.
        sheetAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        sheetAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hide(binding.root)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        sheetAnimation!!.setDuration(100L)
        binding.root.startAnimation(sheetAnimation)
        sheetShown = false
    }

    /**
     * Called after the selected char's chord data changes. It updates the switches, beat count and
     * no-chord label, then redraws only the selected row.
     */
    fun onChordChanged(chord: ChordLyricChar) {
        updateDrumSwitches(chord)
        updatePickSwitches(chord)
        updateBeatCount(chord)
        updateNoChordText(chord)
        beatAdapter.notifyItemChanged(beatAdapter.selectedPosition())
    }

    /**
     * After a char moves, the list is refreshed and the selection follows the line's
     * editCharIndex, or index 0 when no line is set.
     */
    fun onMoveChar(position: Int) {
        beatAdapter.refresh(position)
        beatAdapter.updateSelection(if (currentLine != null) currentLine!!.editCharIndex else 0)
        refreshSelection(beatAdapter.selectedPosition())
    }

    /**
     * Moves the selection with selectAfter, then rebuilds the controls from the newly selected
     * char.
     */
    fun onShiftChar(position: Int) {
        beatAdapter.selectAfter(position)
        refreshSelection(beatAdapter.selectedPosition())
    }

    /**
     * Redraws the whole list, then rebuilds the controls for the selection that remains. lineIndex
     * is not read.
     */
    fun onResetChars(lineIndex: Int) {
        beatAdapter.notifyDataSetChanged()
        refreshSelection(beatAdapter.selectedPosition())
    }

    /**
     * Redraws only the first newChars.size rows and reselects editCharIndex. Unlike onMoveChar, it
     * does not refresh the switches.
     */
    fun setChars(newChars: List<ChordLyricChar>) {
        beatAdapter.notifyItemRangeChanged(0, newChars.size)
        beatAdapter.updateSelection(if (currentLine != null) currentLine!!.editCharIndex else 0)
    }

    fun checkPlayType(clc: ChordLyricChar?) {
        // Only the play type is read; nothing is changed for the selected char.
        if (song.isPlayType4) {
        }
    }

    /**
     * The entry point when the user picks a line. The adapter is reloaded only when the line is
     * different, the panel is shown if it is hidden, and the selection is set from the line's
     * editCharIndex.
     */
    fun selectLine(line: ChordLyricLine) {
        if (line != currentLine) {
            setCurrentLine(line)
        }
        if (!sheetShown) {
            showSheet()
        }
        beatAdapter.updateSelection(line.editCharIndex)
        refreshSelection(beatAdapter.selectedPosition())
    }

    /**
     * Stores the chars to paste and turns the paste button on or off at once.
     */
    fun setCopyList(copyList: List<ChordLyricChar>) {
        this.copyList = copyList
        updatePasteEnabled()
    }

    /**
     * Gives the adapter the line's chars and edit index, refreshes undo/redo from the stepHelper
     * passed to the constructor, and syncs the type-4 controls.
     */
    fun setCurrentLine(line: ChordLyricLine) {
        currentLine = line
        beatAdapter.setSheet(line.list, line.editCharIndex, "C", "C")
        updateRedoState(stepHelper)
        updateUndoState(stepHelper)
        refreshSelection(beatAdapter.selectedPosition())
    }

    /**
     * Only updateLineCountState reads this model, to decide whether a line can be deleted.
     */
    fun setLineModel(model: LineAdapter?) {
        lineModel = model
    }

    /**
     * Only replaces the song. Adapters, titles and handlers built in init from the earlier song's
     * play type and difficulty stay as they were.
     */
    fun setSong(song: G1Song) {
        this.song = song
    }

    /**
     * The reverse of hideSheet: the root is made visible first, then slides up from one full
     * height below into place over 100ms.
     */
    fun showSheet() {
        if (sheetShown) {
            return
        }
        if (sheetAnimation != null) {
            sheetAnimation!!.cancel()
        }
        show(binding.root)
        sheetAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        sheetAnimation!!.setDuration(100L)
        binding.root.startAnimation(sheetAnimation)
        sheetShown = true
    }

    /**
     * Selects a char by index, then syncs the controls through refreshSelection, which falls back
     * to index 0 if the index is out of range.
     */
    fun selectChar(index: Int) {
        beatAdapter.updateSelection(index)
        refreshSelection(beatAdapter.selectedPosition())
    }

    /**
     * A char with no chord name, or a null char, hides all three drum switches and skips the row
     * redraw. Otherwise exactly one switch is drawn in the button2 color: 0 highlights off, 2
     * highlights B, -1 highlights none, and any other value, such as 1, highlights A.
     */
    fun updateDrumSwitches(chordChar: ChordLyricChar?, rootPage: Boolean = false) {
        if (song.isPlayType4) {
            val chordName = chordChar?.chord?.chordName
            if (TextUtils.isEmpty(chordName)) {
                hide(binding.drumAOpenSwitch)
                hide(binding.drumBOpenSwitch)
                hide(binding.drumOffSwitch)
                return
            } else {
                show(binding.drumAOpenSwitch)
                show(binding.drumBOpenSwitch)
                show(binding.drumOffSwitch)
                when (if (chordChar != null) chordChar.drumMarker else -1) {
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
                    -1 -> {
                        ViewStyler.applyFrame(binding.drumOffSwitch, activity.getColor(R.color.bg_card))
                        ViewStyler.applyFrame(binding.drumAOpenSwitch, activity.getColor(R.color.bg_card))
                        ViewStyler.applyFrame(binding.drumBOpenSwitch, activity.getColor(R.color.bg_card))
                    }
                    else -> {
                        ViewStyler.applyFrame(binding.drumAOpenSwitch, activity.getColor(R.color.button2))
                        ViewStyler.applyFrame(binding.drumOffSwitch, activity.getColor(R.color.bg_card))
                        ViewStyler.applyFrame(binding.drumBOpenSwitch, activity.getColor(R.color.bg_card))
                    }
                }
            }
            // rootPage asks for the selected row in the list to be redrawn as well, so it shows
            // the new marker.
            if (rootPage) {
                beatAdapter.notifyItemChanged(beatAdapter.selectedPosition())
            }
        }
    }

    fun updateNoChordText(clc: ChordLyricChar?) {
        // The no-chord label is highlighted only for a char that uses beats and has no chord name;
        // every other case, including a null char, gets the card color.
        if (clc != null && clc.shouldUseBeat && TextUtils.isEmpty(clc.chord?.chordName)) {
            ViewStyler.applyLinear(binding.noChordText, activity.getColor(R.color.button2))
        } else {
            ViewStyler.applyLinear(binding.noChordText, activity.getColor(R.color.bg_card))
        }
    }

    /**
     * Paste works only when the copy list is non-null and has at least one char; otherwise the
     * button is turned off and shown at half opacity.
     */
    fun updatePasteEnabled() {
        val enabled = copyList != null && copyList!!.size > 0
        binding.parseChord.isEnabled = enabled
        binding.parseChord.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Works like updateDrumSwitches with two switches: no chord name hides both, 0 highlights A,
     * -1 highlights neither, and any other value highlights B.
     */
    fun updatePickSwitches(chordChar: ChordLyricChar?, rootPage: Boolean = false) {
        if (song.isPlayType4) {
            val chordName = chordChar?.chord?.chordName
            if (TextUtils.isEmpty(chordName)) {
                hide(binding.pickBSwitch)
                hide(binding.pickASwitch)
                return
            } else {
                show(binding.pickBSwitch)
                show(binding.pickASwitch)
                when (if (chordChar != null) chordChar.pickMarker else -1) {
                    0 -> {
                        ViewStyler.applyFrame(binding.pickBSwitch, activity.getColor(R.color.bg_card))
                        ViewStyler.applyFrame(binding.pickASwitch, activity.getColor(R.color.button2))
                    }
                    -1 -> {
                        ViewStyler.applyFrame(binding.pickBSwitch, activity.getColor(R.color.bg_card))
                        ViewStyler.applyFrame(binding.pickASwitch, activity.getColor(R.color.bg_card))
                    }
                    else -> {
                        ViewStyler.applyFrame(binding.pickBSwitch, activity.getColor(R.color.button2))
                        ViewStyler.applyFrame(binding.pickASwitch, activity.getColor(R.color.bg_card))
                    }
                }
            }
            if (rootPage) {
                beatAdapter.notifyItemChanged(beatAdapter.selectedPosition())
            }
        }
    }

    /**
     * Both step buttons take their enabled state from the helper passed in and are dimmed to half
     * opacity when they cannot be used. The host calls these after every change to the undo
     * history.
     */
    fun updateUndoState(stepHelper: StepHelper) {
        val canUndo = stepHelper.canUndo()
        binding.stepBack.isEnabled = canUndo
        binding.stepBack.alpha = if (canUndo) 1f else 0.5f
    }

    fun updateRedoState(stepHelper: StepHelper) {
        val canRedo = stepHelper.canRedo()
        binding.stepForward.isEnabled = canRedo
        binding.stepForward.alpha = if (canRedo) 1f else 0.5f
    }

    /**
     * A line can be deleted only while the line model reports more than one item; a null model
     * counts as 0, so the button is turned off.
     */
    fun updateLineCountState() {
        Logger.log("lineCountChanged:" + ((lineModel?.getItemCount() ?: 0) > 1))
        Logger.log("lineCountChanged2:" + ((lineModel?.getLines()?.size ?: 0) > 1))
        binding.deleteLine.isEnabled = (lineModel?.getItemCount() ?: 0) > 1
        binding.deleteLine.alpha = if (binding.deleteLine.isEnabled) 1f else 0.5f
    }

    /**
     * Fills the chord-type row from ChordTheory. A tap forwards the chosen type string with the
     * current line and its editCharIndex.
     */
    private fun setupChordTypes() {
        val chordTypes = ChordTheory.INSTANCE.chordTypes
        val typeLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.chordNameList.layoutManager = typeLayoutManager
        binding.chordNameList.addItemDecoration(ChordTypeSpacingDecoration())
        binding.chordNameList.adapter = StringListAdapter {
            listener.onChordTypeSelected(currentLine!!, currentLine!!.editCharIndex, it as String?)
        }
        val adapter = binding.chordNameList.adapter as StringListAdapter
        adapter.replaceItems(chordTypes)
    }

    /**
     * Builds one key view for each of the seven natural notes, with equal weight so they share the
     * row width. The views are removed first so a repeat call does not add duplicates.
     */
    private fun setupChordKeys() {
        binding.keyLayout.removeAllViews()
        val keyNames = listOf("C", "D", "E", "F", "G", "A", "B")
        // Because the start is "C", which is index 0, each slot keeps its own note. For example,
        // index 3 gives (0 + 3) % 7 = 3, which is "F".
        val startIndex = keyNames.indexOf("C")
        for (index in keyNames.indices) {
            val actualKey = keyNames[(startIndex + index) % keyNames.size]
            val keyView = ChordKeyView(activity)
            keyView.setOnKeySelectedListener(object : ChordKeyView.KeySelectionListener {
                override fun onKeySelected(key: String, className: String?) {
                    listener.onChordKeySelected(currentLine!!, currentLine!!.editCharIndex, key, className)
                }
            })
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            params.weight = 1f
            // The first key gets a 16dp start margin. The last key gets a 16dp end margin and the
            // others get 10dp, so the outer edges line up with the 16dp list spacing.
            if (index == 0) {
                params.marginStart = dpToPx(16)
            }
            if (index == keyNames.size - 1) {
                params.marginEnd = dpToPx(16)
            } else {
                params.marginEnd = dpToPx(10)
            }
            binding.keyLayout.addView(keyView, params)
            keyView.setKey(actualKey)
            // Colors come from keyColors by slot position, so ChordTheory.keyColors must have at
            // least seven entries.
            keyView.setColor(ChordTheory.keyColors.get(index))
        }
    }

    /**
     * The host's side of the panel. Every call carries the line being edited, and the int
     * arguments are char positions taken from either editCharIndex or the adapter selection, plus
     * marker values for the drum and pick switches.
     */
    interface ChordEditListener {
        fun onUndo(edit: ChordLyricLine, pendingSnapshot: Int)
        fun onDeleteLine(edit: ChordLyricLine)
        fun onLineTextChanged(edit: ChordLyricLine, newLine: String)
        fun onAddLineAbove(edit: ChordLyricLine)
        fun onBeatCountClick(edit: ChordLyricLine, lastChar: Int, sender: View)
        fun onDeleteChar(edit: ChordLyricLine, position: Int)
        fun onCopyChord(edit: ChordLyricLine, position: Int)
        fun onAddEmptyRight(edit: ChordLyricLine, index: Int)
        fun onNoChordClick(edit: ChordLyricLine, index: Int)
        fun onPickSwitch(edit: ChordLyricLine, index: Int, pickIsA: Int)
        fun onAddEmptyLeft(edit: ChordLyricLine, targetSnapshot: Int)
        fun onEnter(edit: ChordLyricLine, pendingSnapshot: Int)
        fun onChordKeySelected(edit: ChordLyricLine, position: Int, chordKey: String?, chordName: String?)
        fun onPasteChord(edit: ChordLyricLine, position: Int)
        fun onCharSelected(edit: ChordLyricLine, clc: ChordLyricChar, pendingSnapshot: Int)
        fun onDeleteChord(edit: ChordLyricLine, position: Int)
        fun onDrumSwitch(edit: ChordLyricLine, position: Int, drumIsOpen: Int)
        fun onRedo(edit: ChordLyricLine, index: Int)
        fun onAddLineBelow(edit: ChordLyricLine)
        fun onPlayStyleClick(edit: ChordLyricLine, position: Int)
        fun onChordTypeSelected(edit: ChordLyricLine, position: Int, chordName: String?)
    }
}
