/*
 * Lays out a row of equal-width bottom menu items and keeps one of them selected, marking its icon
 * as selected, colouring its label and moving an attached ViewPager2 to the same index. setMenus
 * inflates one item view per MenuItem and adds each to this layout. setSelected then updates every
 * item's highlight. setViewPager installs a PageAdapter over the fragments list and jumps to the
 * stored selection, so the pager and the bar share selectedIndex.
 */
package com.garlavio.chord.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.pager.PageAdapter
import com.garlavio.doriff.R

class ChordsBottomBar protected constructor() : LinearLayout(null) {

    /**
     * Counts the item views built by setMenus; it is zero until they exist.
     */
    private val menuCount: Int
        get() = menus?.size ?: 0

    private var fragments: MutableList<Fragment> = mutableListOf()
    var menus: List<View>? = null
        private set
    private var selectedIndex = 0

    private var viewPager: ViewPager2? = null

    fun createMenuItemView(): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_main_bottom_item, this, false)

        val params = view.layoutParams as LinearLayout.LayoutParams
        // Zero width with weight 1 shares the bar's width evenly among all item views.
        params.width = 0
        params.weight = 1.0f
        params.gravity = Gravity.CENTER_VERTICAL
        return view
    }

    fun setMenus(vararg menus: MenuItem) {
        fragments.clear()
        val views = ArrayList<View>(menus.size)
        for (i in menus.indices) {
            val view = createMenuItemView()
            addView(view)
            views.add(view)
        }
        this.menus = views
        if (menus.isNotEmpty()) {
            views[0].findViewById<ImageView>(R.id.main_bottom_item_icon)
            // MenuItem has no implementations, so a given item cannot be bound
            throw NullPointerException()
        }
        setSelected(0)
    }

    fun setSelected(index: Int) {
        if (selectedIndex == index) return
        // An index equal to or past the item count is ignored, so with three items, index 3
        // returns here.
        if (index + 1 > menuCount) return
        selectedIndex = index
        menus?.forEachIndexed { i, menu ->
            val icon = menu.findViewById<ImageView>(R.id.main_bottom_item_icon)
            val flag = index == i
            icon.isSelected = flag
            val text = menu.findViewById<TextView>(R.id.main_bottom_item_text)
            // Only visible labels are recoloured; hidden ones keep their current colour.
            if (text.visibility == View.VISIBLE) {
                text.setTextColor(
                    resources.getColor(
                        if (flag) R.color.theme6 else R.color.theme7,
                        context.theme
                    )
                )
            }
        }
        viewPager?.setCurrentItem(index, false)
    }

    fun setViewPager(pager: ViewPager2) {
        this.viewPager = pager
        // The cast needs this view's context to be an AppCompatActivity.
        pager.adapter = PageAdapter(context as AppCompatActivity, fragments)
        // The stored selection is applied only if it falls within the current items.
        if (selectedIndex >= 0 && selectedIndex < menuCount)
            pager.setCurrentItem(selectedIndex)
    }

    abstract class MenuItem

    companion object
}
