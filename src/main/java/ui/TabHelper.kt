package ui

import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garlavio.doriff.R

/**
 * Fills [tabs] with one equal-width text tab per title. A tap selects the tab and reports its
 * index to [onSelect]; select() only moves the highlight, without reporting.
 */
class TabHelper(
    private val tabs: LinearLayout,
    titles: List<String>,
    private val onSelect: (Int) -> Unit
) {
    private var normalBackground = tabs.context.getColor(R.color.transparent)
    private var selectedBackground = tabs.context.getColor(R.color.navigation)
    private var normalText = tabs.context.getColor(R.color.text_9)
    private var selectedText = tabs.context.getColor(R.color.text_4)
    private var selectedIndex = 0

    init {
        tabs.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(tabs.context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener {
                select(index)
                onSelect(index)
            }
            tabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        refresh()
    }

    fun setColors(normalBackground: Int, selectedBackground: Int, normalText: Int, selectedText: Int) {
        this.normalBackground = normalBackground
        this.selectedBackground = selectedBackground
        this.normalText = normalText
        this.selectedText = selectedText
        refresh()
    }

    /**
     * An index outside the tabs leaves no tab highlighted.
     */
    fun select(index: Int) {
        selectedIndex = index
        refresh()
    }

    /** Redraws every tab from the current selection and colours. */
    fun refresh() {
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as TextView
            val selected = i == selectedIndex
            tab.setBackgroundColor(if (selected) selectedBackground else normalBackground)
            tab.setTextColor(if (selected) selectedText else normalText)
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
