/*
 * Sets up two tab rows, one choosing the notation style and one choosing how chord keys are shown,
 * and keeps them in sync with the shared ChordDisplaySettings instance. At construction it sets
 * each row's title, icon and button labels. It gives every button in both rows the same minimum
 * width. It then binds each row to its own TabSelector, starting from the stored setting. Picking
 * a tab writes the new index back to the settings and calls the matching callback. A change in the
 * notation row also shows or hides the chord-key row.
 */
package app.chord

import android.widget.TextView
import androidx.core.view.children
import app.binding.TabsItemBinding
import app.config.SmartDeviceState
import app.ext.ViewUtils
import app.ext.dpToPx
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import ui.TabSelector

class NotationStyleController(
    private val notationStyleBinding: TabsItemBinding,
    private val chordBinding: TabsItemBinding,
    whenOnShowTypeChanged: (Int) -> Unit,
    whenOnChordKeyTypeChanged: (Int) -> Unit,
) {
    /**
     * Drives the notation-style buttons; its selected index is the value passed to
     * setChordShowType.
     */
    private val notationSelector = TabSelector()
    /**
     * Drives the chord-key buttons; its selected index is the value passed to setChordKeyShowType.
     */
    private val chordSelector = TabSelector()

    /**
     * Reads the show type from the settings rather than from a parameter, so callers must store
     * the new value before calling this.
     */
    private fun updateRootVisibility() {
        // The chord key row is hidden when show type 1 (number) is selected.
        if (ChordDisplaySettings.getInstance().getChordShowType() != 1) {
            ViewUtils.show(chordBinding.root)
        } else {
            ViewUtils.hide(chordBinding.root)
        }
    }

    init {
        // Padding in dp added to each label's measured width, converted to pixels by dpToPx inside
        // the loop.
        val padding = 8

        val texts = listOf(
            chordBinding.root.context.getString(R.string.chord),
            chordBinding.root.context.getString(R.string.number),
            notationStyleBinding.root.context.getString(R.string.original_key),
            notationStyleBinding.root.context.getString(R.string.current_key),
        )

        // Becomes the widest of the four labels plus padding, in pixels. All labels are measured
        // with the notation row's text paint. For example, if the labels measure 40, 52, 61 and 58
        // px and the padding converts to 16 px, the width is 77.
        var width = 0
        for (i in texts) {
            val len = notationStyleBinding.text.paint.measureText(i)
            if (width < len + dpToPx(padding)) {
                width = (len + dpToPx(padding)).toInt()
            }
        }

        notationStyleBinding.text.text =
            notationStyleBinding.root.context.getString(R.string.notation_style)

        // The first button gets the chord label and every later button gets the number label, so a
        // row with three buttons would show number twice.
        notationStyleBinding.tabsLayout.children.filter { it is YYButton }.map { it as YYButton }.toList().forEachIndexed { index, textView ->
            when (index) {
                0 -> {
                    textView.text = textView.context.getString(R.string.chord)
                }

                else -> {
                    textView.text = textView.context.getString(R.string.number)
                }
            }
        }

        // Applying the shared width to both rows keeps all four buttons the same minimum size,
        // whichever labels they hold.
        notationStyleBinding.tabsLayout.children.filter { it is YYButton }.forEach {
            (it as TextView).minWidth = width
        }

        // The icon variant depends on SmartDeviceState.isFlowKey(); the chord row's icon below
        // uses the same check.
        notationStyleBinding.icon.setImageResource(if (SmartDeviceState.isFlowKey()) R.drawable.ic_notation_style2 else R.drawable.ic_notation_style)

        chordBinding.text.text =
            chordBinding.root.context.getString(R.string.chord_display)

        chordBinding.tabsLayout.children.filter { it is YYButton }.map { it as YYButton }.toList().forEachIndexed { index, textView ->
            when (index) {
                0 -> {
                    textView.text = textView.context.getString(R.string.original_key)
                }

                else -> {
                    textView.text = textView.context.getString(R.string.current_key)
                }
            }
        }

        chordBinding.icon.setImageResource(if (SmartDeviceState.isFlowKey()) R.drawable.ic_chord_display else R.drawable.ic_chord)


        chordBinding.tabsLayout.children.filter { it is YYButton }.forEach {
            (it as TextView).minWidth = width
        }

        val chordDisplaySettings = ChordDisplaySettings.getInstance()

        // Bind notation tabs
        // Initialize tab selectors
        notationSelector.bindTabs(
            notationStyleBinding.tabsLayout.children.filter { it is YYButton }.map { it as YYButton }.toList(),
            chordDisplaySettings.getChordShowType()
        ) { selectedIndex ->
            chordDisplaySettings.setChordShowType(selectedIndex)
            // The callback runs after the setting is saved, so it sees the new value if it reads
            // the settings.
            whenOnShowTypeChanged.invoke(selectedIndex)
            // Must come after setChordShowType, because updateRootVisibility reads the show type
            // back from the settings.
            updateRootVisibility()
        }

        // Bind chord key tabs
        chordSelector.bindTabs(
            chordBinding.tabsLayout.children.filter { it is YYButton }.map { it as YYButton }.toList(),
            chordDisplaySettings.getChordKeyShowType()
        ) { selectedIndex ->
            chordDisplaySettings.setChordKeyShowType(selectedIndex)
            whenOnChordKeyTypeChanged.invoke(selectedIndex)
        }

        // Sets the chord-key row's initial visibility from the stored show type; otherwise it only
        // updates after the first tab change.
        updateRootVisibility()
    }
}
