/*
 * A horizontal bottom bar that turns MenuItem descriptions into equally wide item views, keeps one
 * selected index, and keeps an optional ViewPager2 on the matching page. setMenus inflates the
 * views, records each item's fragment factory in the same order and picks the first selection.
 * setSelected recolors every item and moves the pager if one is set. setViewPager gives the
 * recorded factories to a PageAdapter and restores a selection already made. Once attached, the
 * bar grows by the bottom system-bar inset so its items sit above the navigation bar.
 */
package com.garlavio.main.views

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garlavio.doriff.R
import app.ext.dpToPx
import app.ext.ViewUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.pager.PageAdapter

class BottomBar : LinearLayout {

    companion object

    /**
     * One entry of the bar. A text of 0 hides the label. If several items set isSelected, the last
     * one wins. When interceptListener is set it replaces clickListener, and its result decides
     * whether the item becomes selected.
     */
    class MenuItem(
        @DrawableRes val icon: Int,
        @StringRes val text: Int,
        val fragment: () -> Fragment,
        val isSelected: Boolean = false,
        val interceptListener: ((MenuItem) -> Boolean)? = null,
        val clickListener: ((MenuItem) -> Unit)? = null
    )

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only the two- and three-argument paths set HORIZONTAL. The four-argument constructor alone
     * keeps the LinearLayout default orientation.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        orientation = HORIZONTAL
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * These are the item views, in the same order as the MenuItems passed to setMenus. The field
     * is null until setMenus runs.
     */
    var menus: List<View>? = null
        private set
    private var viewPager: ViewPager2? = null
    /**
     * -1 means nothing is selected. setMenus resets it so the equality guard in setSelected never
     * skips the first selection.
     */
    private var selectedIndex = -1

    private var tint = false

    private val fragments = arrayListOf<() -> Fragment>()

    /**
     * These hold color resource ids, not color ints. setSelected resolves them, so
     * setUnSelectTextColor expects a resource id.
     */
    private var selectedTextColor = R.color.text_6
    private var unSelectTextColor = R.color.text_3

    private fun getMenuCount(): Int {
        return menus?.size ?: 0
    }

    /**
     * Inflating with this as parent but not attached gives LinearLayout params. Width 0 with
     * weight 1 splits the width evenly, so four items in 400px get 100px each.
     */
    private fun createMenuItemView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.layout_main_bottom_item,
            this,
            false
        ).apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                width = 0
                weight = 1f
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an AppCompatActivity. It returns null when
     * the chain ends at any other context.
     */
    fun findActivity(context: Context): AppCompatActivity? {
        return if (context is AppCompatActivity) {
            context
        } else if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else {
            null
        }
    }

    /**
     * Reports the pager's page, not selectedIndex. It returns -1 when no pager is set.
     */
    fun getPosition(): Int {
        return viewPager?.currentItem ?: -1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val activity = findActivity(context)
        if (activity != null) {
            // The listener is registered on the activity's decor view. Returning the insets
            // unchanged leaves them for the rest of dispatch.
            ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { _, insets ->
                val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                logging.Logger.log("BottomBar onApplyWindowInsetsListener: ${barInsets.top}---${barInsets.bottom}")
                val params = layoutParams
                // The bar keeps 51dp of content and adds the inset as bottom padding. At density 3
                // with a 48px inset, height is 153 + 48 = 201px.
                params.height = 51.dpToPx() + barInsets.bottom
                layoutParams = params
                setPadding(
                    paddingStart + paddingLeft,
                    paddingTop,
                    paddingEnd + paddingRight,
                    barInsets.bottom
                )
                insets
            }
        }
    }

    fun setMenus(vararg menus: MenuItem) {
        // Resetting the list, the views and the selection together keeps view index i, fragment
        // index i and MenuItem index i aligned.
        fragments.clear()
        removeAllViews()
        selectedIndex = -1
        var selectedMenuIndex = -1

        // Item views from an earlier call are removed above, so calling this again replaces them.
        val menuList = menus.map {
            createMenuItemView().also { addView(it) }
        }
        this.menus = menuList
        menus.withIndex().forEach { (i, menuItem) ->
            menuList[i].findViewById<ImageView>(R.id.main_bottom_item_icon)
                .setImageResource(menuItem.icon)
            menuList[i].findViewById<TextView>(R.id.main_bottom_item_text).apply {
                if (menuItem.text == 0) {
                    isGone = true
                } else {
                    isVisible = true
                    setText(menuItem.text)
                }
            }

            fragments.add(menuItem.fragment)
            if (menuItem.isSelected) {
                selectedMenuIndex = i
            }

            // The listener runs first, then the item is selected.
            menuItem.clickListener?.let { listener ->
                menuList[i].setOnClickListener {
                    listener(menuItem)
                    setSelected(i)
                }
            }
            // the intercept listener replaces the click listener and decides whether the item gets selected
            menuItem.interceptListener?.let { listener ->
                menuList[i].setOnClickListener {
                    if (listener(menuItem)) {
                        setSelected(i)
                    }
                }
            }
        }

        // With no marked item the first one is selected. With zero items, setSelected(0) returns
        // at its count check.
        setSelected(if (selectedMenuIndex != -1) selectedMenuIndex else 0)
    }

    fun setSelected(index: Int) {
        // A repeated index does nothing, and so does an index past the end. With 3 items, index 3
        // gives 4 > 3 and returns.
        if (selectedIndex == index || index + 1 > getMenuCount()) return

        selectedIndex = index
        menus?.forEachIndexed { i, view ->
            if (tint) {
                val color = if (index == i) selectedTextColor else unSelectTextColor
                ViewUtils.setImageTintRes(view.findViewById<ImageView>(R.id.main_bottom_item_icon), color)
            }

            view.findViewById<ImageView>(R.id.main_bottom_item_icon).isSelected = index == i
            view.findViewById<TextView>(R.id.main_bottom_item_text).let {
                // Hidden labels keep their color. Only visible text is recolored.
                if (it.isVisible) it.setTextColor(
                    resources.getColor(
                        if (index == i) selectedTextColor else unSelectTextColor,
                        context.theme
                    )
                )
            }
        }
        // The page switch is immediate, without the scroll animation.
        viewPager?.setCurrentItem(index, false)
    }

    fun setTint(tint: Boolean) {
        this.tint = tint
    }

    fun setUnSelectTextColor(color: Int) {
        unSelectTextColor = color
    }

    fun setViewPager(pager: ViewPager2) {
        this.viewPager = pager
        pager.adapter = PageAdapter(findActivity(context)!!, fragments)

        // A selection made before the pager existed never moved it, so the pager is sent to that
        // index here when it is in range.
        val count = getMenuCount()
        selectedIndex.takeIf { it in 0 until count }?.run {
            pager.setCurrentItem(this)
        }
    }

}
