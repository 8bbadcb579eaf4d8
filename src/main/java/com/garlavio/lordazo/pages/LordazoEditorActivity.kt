/*
 * Lets the user paint a light color onto each note of a guitar fretboard layout, with undo and
 * redo, a wipe mode, a display filter and saving as a named preset. Notes start from the
 * LordazoData defaults, take any colors from the Fretboard passed in the intent, and are shown and
 * edited through LordazoAdapter, which calls pushHistory after each edit. History holds copied
 * snapshots that undo and redo restore through replaceNotes. After every history change,
 * refreshState updates the step buttons and, when a ready smart guitar server exists, sends the
 * colors to it. Saving updates or creates the preset through the view model and then sets the
 * result.
 */
package com.garlavio.lordazo.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlavio.data.LordazoNote
import com.garlavio.data.Fretboard
import com.garlavio.data.SampleColor
import com.garlavio.doriff.R
import com.garlavio.lordazo.viewmodels.LordazoEditorViewModel
import com.garlavio.smartguitar.data.LightColor
import com.garlavio.smartguitar.pages.ColorPickerAdapter
import com.quarolio.nativelib.RanUtils
import dagger.hilt.android.AndroidEntryPoint
import app.adapters.LordazoAdapter
import app.binding.LordazoEditorActivityBinding
import app.config.LordazoData
import app.config.AppSettingsHelper
import app.devicedialog.ColorHexFormatter
import app.device2.DeviceServerRegistry
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.firstNonNull
import app.ext.gone
import app.ext.setImageTintRes
import app.ext.smoothToPosition
import loading.LoadingDialogs
import app.ui.dialog2.ColorPickerSheet
import app.ui.dialog2.NameInputDialog
import app.ui.dialog2.SelectionPopup
import fretboard.ListStartSpacingDecoration
import fretboard.SpanHelper
import androidx.activity.result.ActivityResultLauncher
import ui2.ConfirmDialog

@AndroidEntryPoint
class LordazoEditorActivity : Hilt_LordazoEditorActivity() {

    /**
     * Both binding and adapter are lateinit and are set in onCreate, binding before initViews and
     * adapter in setupNoteList; handlers that touch them must not run earlier.
     */
    internal lateinit var binding: LordazoEditorActivityBinding
    private lateinit var adapter: LordazoAdapter
    private var selectedColor: LightColor? = null
    private val viewModel by viewModels<LordazoEditorViewModel>()

    /**
     * Null means a new preset: the title falls back to the new-mode string and saving creates
     * instead of updating.
     */
    internal var fretboard: Fretboard? = null
    /**
     * Snapshots of the note list, oldest first; historyIndex marks the one shown now, so entries
     * after it are the redo steps.
     */
    private var history = mutableListOf<List<LordazoNote>>()
    private var historyIndex = -1
    /**
     * With the initial snapshot, history holds at most maxStep + 1 = 51 entries.
     */
    private val maxStep = 50
    private val tipHelper = SpanHelper()
    /**
     * Holds a string resource id, always one of displayModes; showModeMenu matches against their
     * localized text.
     */
    private var displayMode = R.string.show_all
    internal var returnResult = false
    private val displayModes = listOf(R.string.show_all, R.string.selected_only, R.string.no_display)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDark()
        AppSettingsHelper.setStatusBarDark(this, false)
        binding = LordazoEditorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sends a mode command only when a server is found and its readyLiveData is true;
        // otherwise nothing is sent.
        DeviceServerRegistry.findActiveSmartGuitarServer()?.let {
            if (it.readyLiveData.value == true) {
                RanUtils.selectMode(it.connectionId, 3)
            }
        }

        fretboard = intent?.getParcelableExtra(EXTRA_FRETBOARD)

        binding.titleLayout.apply {
            root.background = null
            lineBelowTitle.gone()
            titleText.text = fretboard?.name ?: getString(R.string.new_light_mode)
            titleText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Re-anchors the title to the end of the back button; -1 is ConstraintLayout's UNSET,
            // which clears the centering constraints.
            val lp = titleText.layoutParams as ConstraintLayout.LayoutParams
            lp.startToEnd = R.id.back
            lp.startToStart = -1
            lp.endToEnd = -1
            lp.marginStart = 0
            titleText.layoutParams = lp
            menuIcon.setImageResource(R.drawable.ic_save)
            menuIcon.visibility = View.VISIBLE
            menuIcon.setOnClickListener {
                showSaveDialog()
            }
        }

        binding.delete.setOnClickListener {
            val dialog = ConfirmDialog(this)
            dialog.setTitleRes(R.string.clear_the_current_edit)
            dialog.setMessageRes(R.string.confirm_clear_edit_tips)
            dialog.setPrimaryButtonText(R.string.cancel, true)
            dialog.setSecondaryButtonText(R.string.sure, false)
            dialog.setPrimaryClickListener(CancelListener())
            dialog.setSecondaryClickListener(ConfirmListener(this))

            dialog.show()
        }

        binding.wipe.setOnClickListener {
            // The range tip dialog shows only when wipe mode is being turned on, because
            // toggleWipeMode runs after this check.
            if (!binding.wipe.isSelected) {
                tipHelper.showRangeDialog(this)
            }
            toggleWipeMode()
        }

        binding.setting.setOnClickListener {
            val dialog = ColorPickerSheet()
            dialog.setColorListener(ColorSelectListener(this))
            dialog.show(supportFragmentManager, "sample")
        }

        binding.stepBack.setOnClickListener {
            undo()
        }

        binding.stepForward.setOnClickListener {
            redo()
        }

        initViews()

    }

    private fun initViews() {
        // 刻度
        binding.chordLayout.removeAllViews()
        // One label per string, drawn top to bottom; each has weight 1, so the six labels share
        // the row evenly.
        listOf("E", "B", "G", "D", "A", "E").forEach { item ->
            val text = TextView(this)
            text.text = item
            text.applyFontTo()
            text.setTextColor(getColor(R.color.white))
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.weight = 1f
            text.layoutParams = lp
            text.gravity = Gravity.CENTER
            binding.chordLayout.addView(text)
        }
        // 网格
        val fretCount = 6
        binding.lineLayout.removeAllViews()
        // Six equal-weight rows, each holding a 2dp line centered vertically.
        repeat(fretCount) {
            val layout = LinearLayout(this)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.weight = 1f
            layout.layoutParams = lp
            layout.gravity = Gravity.CENTER_VERTICAL
            val line = View(this)
            line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2.dpToPx())
            line.setBackgroundColor(getColor(R.color.light_mode_line))
            layout.addView(line)
            binding.lineLayout.addView(layout)
        }
        setupColorPicker()
        setupNoteList()
        refreshState()
        binding.displayTypeLayout.setOnClickListener {
            showModeMenu()
        }
    }

    private fun setupColorPicker() {
        val lightColors = ColorHexFormatter.INSTANCE.lightColors

        // first throws if no light color has this hex value, so the palette must contain it.
        selectedColor = lightColors.first { it.hexColor == 0xFF1400 }
        selectedColor?.isChecked = true
        // On the first call the note adapter does not exist yet; setupNoteList applies
        // selectedColor once it creates the adapter.
        if (::adapter.isInitialized) {
            adapter.selectColor(selectedColor)
        }
        val colorAdapter = ColorPickerAdapter(this, 0, 36.dpToPx(), lightColors)
        colorAdapter.setListener(object : ColorPickerAdapter.ColorSelectListener {
            override fun onColorSelected(color: LightColor) {
                if (binding.wipe.isSelected) {
                    toggleWipeMode()
                }
                // Re-tapping the already checked color changes nothing, though wipe mode is still
                // left first.
                if (!color.isChecked) {
                    selectedColor = color
                    adapter.selectColor(selectedColor)
                    color.isChecked = true
                    colorAdapter.selectColor(color)
                }
            }
        })
        binding.colorListView.adapter = colorAdapter
        binding.colorListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorListView.addItemDecoration(ListStartSpacingDecoration())

        weakHandler?.postDelayed({
            val index = lightColors.indexOfFirst { it.hexColor == 0xFF0064 }
            binding.list.smoothToPosition(index)
        }, 200)
        binding.displayType.text = getString(displayMode)
    }

    private fun setupNoteList() {
        val notes = LordazoData.getLordazoNotes().toMutableList()
        // Entry i of the comma-separated string colors note i; "0" means no color. For example,
        // "0,16711680" leaves note 0 uncolored and colors note 1 with 16711680.
        fretboard?.lightsColor?.split(",")?.forEachIndexed { i, s ->
            notes[i].color = if (s == "0") {
                null
            } else {
                s.toInt()
            }
        }

        // The callback records a history step after every edit made in the list.
        adapter = LordazoAdapter(tipHelper, displayMode, notes) {
            pushHistory()
        }
        adapter.selectColor(selectedColor)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The first snapshot sits at index 0, so undo stays disabled until an edit is made.
        history.add(adapter.notes.map { LordazoNote(it.name, it.index, it.color, it.appShowColor) })
        historyIndex = 0
    }

    /**
     * A new edit after one or more undos drops the redo steps past historyIndex before the new
     * snapshot is added.
     */
    private fun pushHistory() {
        if (historyIndex < history.size) {
            // 撤销历史某步后，进行了新的修改，后退后的步骤清空
            history = history.subList(0, historyIndex + 1)
        }
        // Each note is rebuilt as a new LordazoNote. Later in-place edits such as
        // applySampleColor then cannot change a stored snapshot.
        history.add(adapter.notes.map { LordazoNote(it.name, it.index, it.color, it.appShowColor) })
        // Trims the oldest snapshot once the size passes 51; historyIndex then moves to the new
        // last entry.
        if (history.size > maxStep + 1) {
            history.removeAt(0)
        }
        historyIndex = history.lastIndex
        refreshState()
    }

    private fun toggleWipeMode() {
        // While wipe mode is on, the note adapter's color is null; turning it off restores the
        // palette's checked color.
        binding.wipe.isSelected = !binding.wipe.isSelected
        if (binding.wipe.isSelected) {
            selectedColor = null
            binding.wipe.setImageResource(R.drawable.ic_wipe_checked)

            (binding.list.adapter as? LordazoAdapter)?.selectColor(selectedColor)
        } else {
            selectedColor = (binding.colorListView.adapter as? ColorPickerAdapter)?.getSelectedColor()
            binding.wipe.setImageResource(R.drawable.ic_wipe)
            (binding.list.adapter as? LordazoAdapter)?.selectColor(selectedColor)
        }
    }

    /**
     * Also leaves wipe mode and restarts history with one snapshot, so after refreshState both
     * undo and redo are disabled.
     */
    internal fun resetHistory() {
        replaceNotes(LordazoData.getLordazoNotes().toMutableList())
        if (binding.wipe.isSelected) {
            toggleWipeMode()
        }
        history.clear()
        history.add(adapter.notes.map { LordazoNote(it.name, it.index, it.color, it.appShowColor) })
        historyIndex = 0
        refreshState()
    }

    /**
     * Each step only moves historyIndex and restores that snapshot; history itself is unchanged,
     * so redo can move forward again.
     */
    private fun undo() {
        if (historyIndex > 0) {
            historyIndex--
            replaceNotes(history[historyIndex])
            refreshState()
        }
    }

    private fun redo() {
        if (historyIndex < history.lastIndex) {
            historyIndex++
            replaceNotes(history[historyIndex])
            refreshState()
        }
    }

    /**
     * The adapter gets fresh copies, so later in-place edits cannot change a stored snapshot.
     */
    private fun replaceNotes(list: List<LordazoNote>) {
        adapter.regroupNotes(list.map { LordazoNote(it.name, it.index, it.color, it.appShowColor) }.toMutableList())
    }

    /**
     * Runs after every history change, so each undo, redo or edit is also sent live to the device.
     */
    internal fun refreshState() {
        updateStepBackState()
        updateStepForwardState()
        applyToDevice()
    }

    /**
     * Updates every note whose name matches any sample, then records the whole batch as one
     * history step.
     */
    internal fun applySampleColors(colors: Array<SampleColor>) {
        adapter.notes.forEach { note ->
            colors.forEach {
                if (note.name == it.name) {
                    note.color = it.hexColor
                    note.appShowColor = it.appShowColor
                }
            }
        }
        adapter.notifyDataSetChanged()
        if (binding.wipe.isSelected) {
            toggleWipeMode()
        }
        pushHistory()
    }

    /**
     * An uncolored note is sent as 0, the same value that marks an uncolored note in lightsColor.
     */
    private fun applyToDevice() {
        DeviceServerRegistry.findActiveSmartGuitarServer()?.let {
            if (it.readyLiveData.value == true) {
                RanUtils.setFretboard(it.connectionId, adapter.notes.map { it.color ?: 0 }.toIntArray())
            }
        }
    }

    private fun updateStepForwardState() {
        // Redo is available only while snapshots exist after historyIndex.
        val enable = history.lastIndex > historyIndex
        binding.stepForward.isEnabled = enable
        binding.stepForward.setImageTintRes(if (enable) R.color.white else R.color.setting_disable)
    }

    private fun updateStepBackState() {
        val enable = historyIndex > 0
        binding.stepBack.isEnabled = enable
        binding.stepBack.setImageTintRes(if (enable) R.color.white else R.color.setting_disable)
    }

    /**
     * Colors every note whose name matches the sample; any wipe mode is left and one history step
     * is recorded.
     */
    internal fun applySampleColor(color: SampleColor) {
        adapter.notes.forEach { note ->
            if (note.name == color.name) {
                note.color = color.hexColor
                note.appShowColor = color.appShowColor
            }
        }
        adapter.notifyDataSetChanged()
        if (binding.wipe.isSelected) {
            toggleWipeMode()
        }
        pushHistory()
    }

    private fun showSaveDialog() {
        NameInputDialog(
            this, getString(R.string.save_the_preset), fretboard?.name.firstNonNull(""),
            { d, n ->
                val dialog = d as NameInputDialog
                // The dialog is dismissed before the device upload and the save request start.
                val name = n as String
                dialog.cancel()
                val device = DeviceServerRegistry.findActiveSmartGuitarServer()
                if (device?.readyLiveData?.value == true) {
                    applyToDevice() // 实时上传，确保最终结果已经发送，可以省略
                }
                LoadingDialogs.canAccessTrack(this)
                val id = fretboard?.id

                // An existing id updates that preset; without one a new preset is created. Either
                // way, the colors are sent with 0 for uncolored notes.
                if (id != null) {
                    viewModel.updateLordazo(id, name, adapter.notes.map { it.color ?: 0 }.toIntArray()) {
                        EditResultCallback(this).invoke(it)
                        finishWithResult()
                    }
                } else {
                    viewModel.createLordazo(name, adapter.notes.map { it.color ?: 0 }.toIntArray()) {
                        // Sets fretboard before finishWithResult so fretboard?.id is non-null for
                        // the result.
                        EditResultRetryCallback(this).invoke(it)
                        finishWithResult()
                    }
                }
            }, 0, null, null, 0x70, null
        ).show()
    }

    /**
     * Sets RESULT_OK with the preset id only when returnResult is true and the fretboard has an
     * id.
     */
    private fun finishWithResult() {
        if (returnResult) {
            fretboard?.id?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("id", it))
            }
        }
    }

    private fun showModeMenu() {
        val selectedContent = getString(displayMode)
        val modeNames = displayModes.map { getString(it) }
        SelectionPopup(this, selectedContent, modeNames, object : SelectionPopup.OnItemSelectedListener {
            override fun onItemSelected(check: String) {
                // Maps the picked text back to its resource id by comparing localized strings,
                // then passes the new mode to the note adapter.
                for (i in displayModes.indices) {
                    if (getString(displayModes[i]) == check) {
                        displayMode = displayModes[i]
                    }
                }
                binding.displayType.text = check
                (binding.list.adapter as? LordazoAdapter)?.setDisplayMode(displayMode)
            }
        }).apply {
            // The popup is as wide as the layout it drops down from.
            width = this@LordazoEditorActivity.binding.displayTypeLayout.width
            showAsDropDown(this@LordazoEditorActivity.binding.displayTypeLayout)
        }

    }

    companion object {
        private const val EXTRA_FRETBOARD = "editing_fretboard"

        /**
         * With a launcher, the caller gets the editor's result through the result API; without
         * one, the activity is simply started.
         */
        fun launch(context: Context, fretboard: Fretboard?, launcher: ActivityResultLauncher<Intent>?) {
            if (launcher != null) {
                launcher.launch(Intent(context, LordazoEditorActivity::class.java).putExtra(EXTRA_FRETBOARD, fretboard))
            } else {
                context.startActivity(Intent(context, LordazoEditorActivity::class.java).putExtra(EXTRA_FRETBOARD, fretboard))
            }
        }
    }
}
