/*
 * Shows a course's lessons in a ViewPager2 whose pages are linked to a TabLayout, with a separate
 * indicator view that follows the tabs. onCreate reads the course from the intent and wires the
 * pieces together. Page scrolling and tab selection both call updateIndicator. updateIndicator
 * sets the indicator's left margin and width from the on-screen positions of the first two tabs'
 * custom views. Each page is a CourseLessonsFragment that receives its page position and the
 * course as arguments.
 */
package com.garlavio.medo.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivityMedoLessonsBinding
import app.ext.applyFontTo
import app.ext.refreshFontOf
import com.garlavio.data.CourseDetail
import com.garlavio.doriff.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class MedoLessonsActivity : Hilt_MedoLessonsActivity() {
    /**
     * Assigned in onCreate before any listener is registered, so the callbacks that read it run
     * after it is set.
     */
    private lateinit var binding: ActivityMedoLessonsBinding

    private var course: CourseDetail? = null
    /**
     * Drives both the page count and each tab's label, so every tab index must fall within this
     * list.
     */
    private val tabTitles = listOf(R.string.beginner)

    companion object {
        const val maxTabs = 8
    }

    /**
     * Gives the tab a plain TextView as its custom view; updateTabCustomView later casts
     * customView back to TextView, so this must run first.
     */
    private fun setTabCustom(tab: TabLayout.Tab?, index: Int) {
        val tabView = TextView(this)
        tabView.refreshFontOf()
        tabView.gravity = Gravity.CENTER
        tabView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tabView.text = getString(tabTitles[index])
        tabView.textSize = 16f
        tab?.customView = tabView
    }

    private fun updateTabCustomView(tab: TabLayout.Tab?, selected: Boolean) {
        val tabView = tab?.customView as TextView?
        tabView?.let {
            it.setTextColor(getColor(if (selected) R.color.text_1 else R.color.text_4))
            if (selected) {
                it.applyFontTo()
            } else {
                it.refreshFontOf()
            }
        }
        // Only selection moves the indicator: the first tab snaps it to position 0, and any other
        // tab snaps it to position 1, both with zero offset.
        if (selected) {
            if (binding.tabs.getTabAt(0) == tab) {
                updateIndicator(0, 0f)
            } else {
                updateIndicator(1, 0f)
            }
        }
    }

    /**
     * Takes the screen x of tab 0 and tab 1 directly as the indicator's left margin. When tab 1 is
     * absent, endXY stays at zero and the width fallback is 0.
     */
    fun updateIndicator(position: Int, positionOffset: Float) {
        val layoutParams = binding.tabIndicator.layoutParams as ConstraintLayout.LayoutParams
        val startXY = IntArray(2) { 0 }
        val endXY = IntArray(2) { 0 }
        binding.tabs.getTabAt(0)?.customView?.getLocationOnScreen(startXY)
        binding.tabs.getTabAt(1)?.customView?.getLocationOnScreen(endXY)
        if (startXY[0] == 0) {
            // Tab views are not laid out yet; retry after the next layout pass.
            binding.tabIndicator.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before retrying, so each deferred attempt runs
                    // once after a layout pass.
                    binding.tabIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateIndicator(position, positionOffset)
                }
            })
            return
        }
        if (position == 0) {
            // The indicator interpolates between the two tabs by scroll offset. For example, with
            // start 40, end 200 and offset 0.5, the margin is 40 + 160 × 0.5 = 120.
            layoutParams.leftMargin = (startXY[0] + (endXY[0] - startXY[0]) * positionOffset).toInt()
            val diff = binding.tabs.getTabAt(0)?.customView?.let {
                it.width - (binding.tabs.getTabAt(1)?.customView?.width ?: 0)
            } ?: 0
            // The width grows from tab 0's width by the absolute width difference times the
            // offset. For example, with widths 100 and 140 at offset 0.5, |−40| × 0.5 = 20, giving
            // a width of 120.
            val dW = abs(diff) * positionOffset
            val sW = binding.tabs.getTabAt(0)?.customView?.width ?: 0
            layoutParams.width = (dW + sW).toInt()
        } else {
            layoutParams.leftMargin = endXY[0]
            layoutParams.width = binding.tabs.getTabAt(1)?.customView?.width ?: 0
        }
        // Reassigning the params is what requests a new layout with the changed margin and width.
        binding.tabIndicator.layoutParams = layoutParams
        if (binding.tabIndicator.visibility != View.VISIBLE) {
            binding.tabIndicator.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = ActivityMedoLessonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves course null. TextUtils.isEmpty treats null as empty, so either
        // case finishes the activity, and the return stops the rest of setup.
        course = intent?.getParcelableExtra("course")
        if (TextUtils.isEmpty(course?.courseId)) {
            finish()
            return
        }
        if (!TextUtils.isEmpty(course?.courseTitle)) {
            binding.title.titleView.text = course?.courseTitle
        }
        binding.title.backView.setOnClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.pages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Called on every scroll frame with a fractional offset, so the indicator slides
                // during a swipe rather than jumping.
                updateIndicator(position, positionOffset)
            }
        })
        binding.pages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            // Each page gets its position as "type" together with the same course object.
            override fun createFragment(position: Int): Fragment {
                val fragment = CourseLessonsFragment()
                val args = Bundle()
                args.putInt("type", position)
                args.putParcelable("course", course)
                fragment.arguments = args
                return fragment
            }
        }
        // The mediator calls this once for each page. Only position 0 is styled as selected at
        // first; later changes come from the tab listener.
        TabLayoutMediator(binding.tabs, binding.pages) { tab, position ->
            setTabCustom(tab, position)
            updateTabCustomView(tab, position == 0)
        }.attach()
    }
}
