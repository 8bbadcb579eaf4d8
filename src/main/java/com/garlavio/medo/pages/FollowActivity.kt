/*
 * Shows the followers and following lists of one user in a ViewPager2 tied to a TabLayout, with an
 * indicator view positioned by hand under the tabs. start passes the user id, name and starting
 * page as extras. onCreate leaves at once without an id, builds one FollowListFragment per tab,
 * attaches the mediator, then jumps to the requested page. Tab selection restyles each tab's text
 * view. Page scrolling moves and resizes the indicator between the on-screen positions of the two
 * tabs.
 */
package com.garlavio.medo.pages

import android.content.Context
import android.content.Intent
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
import com.garlavio.doriff.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FollowBinding
import app.ext.applyFont
import app.ext.refresh

@AndroidEntryPoint
class FollowActivity : Hilt_FollowActivity() {

    companion object {

        /**
         * @param isToFollower 指示页面进入时，这个参数为true表示进入粉丝页面，反之为关注页面
         */
        fun start(
            context: Context,
            userId: String?,
            userName: String?,
            isToFollower: Boolean
        ) {
            // No activity is launched without a user id. onCreate checks again, because the
            // activity can be started by other intents.
            if (TextUtils.isEmpty(userId)) return
            context.startActivity(
                Intent(context, FollowActivity::class.java).apply {
                    putExtra("user_id", userId)
                    putExtra("is_to_follower", isToFollower)
                    putExtra("user_name", userName)
                }
            )
        }
    }

    private lateinit var binding: FollowBinding

    /**
     * The order defines the pages: index 0 is followers and 1 is following. createFragment and the
     * start-page choice both rely on it.
     */
    private val tabTitles = listOf(
        R.string.followers,
        R.string.following,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        if (TextUtils.isEmpty(intent.getStringExtra("user_id"))) {
            finish()
            return
        }
        binding = FollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Scroll callbacks pass the fractional offset, so the indicator follows the swipe between
        // pages.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                updateIndicator(position, positionOffset)
            }
        })

        binding.pager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return FollowListFragment().apply {
                    arguments = Bundle().apply {
                        // Page 0 loads followers, matching tabTitles.
                        putBoolean("is_followers", position == 0)
                        putString(
                            "user_id",
                            this@FollowActivity.intent.getStringExtra("user_id")
                        )
                    }
                }
            }
        }

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            setTabCustom(tab, position)
            // While attaching, tab 0 is styled as selected and the other as unselected. Later
            // changes come from the tab listener.
            updateTabCustomView(tab, position == 0)
        }.attach()
        // isToFollower true opens page 0 (followers), and false opens page 1 (following), with no
        // animation.
        binding.pager.setCurrentItem(if (intent.getBooleanExtra("is_to_follower", false)) 0 else 1, false)
    }

    /**
     * The title comes from tabTitles by index. A null tab gets no custom view.
     */
    fun setTabCustom(tab: TabLayout.Tab?, index: Int) {
        val customView = TextView(this).apply {
            refresh()
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = getString(tabTitles[index])
            textSize = 16f
        }
        tab ?: return
        tab.customView = customView
    }

    private fun updateTabCustomView(tab: TabLayout.Tab?, select: Boolean) {
        (tab?.customView as TextView?)?.let { customView ->
            customView.setTextColor(getColor(if (select) R.color.text_1 else R.color.text_4))
            if (select) customView.applyFont() else customView.refresh()
        }

        // Only a selection moves the indicator, snapping it to the selected tab with offset 0.
        if (select) {
            if (binding.tabs.getTabAt(0) == tab) updateIndicator(0, 0f) else updateIndicator(
                1,
                0f
            )
        }
    }

    /**
     * Places the indicator by setting its left margin and width from the tabs' horizontal screen
     * coordinates.
     */
    fun updateIndicator(position: Int, positionOffset: Float) {
        val params = binding.tabIndicator.layoutParams as ConstraintLayout.LayoutParams

        val tab0Position = IntArray(2)
        val tab1Position = IntArray(2)

        binding.tabs.getTabAt(0)?.customView?.getLocationOnScreen(tab0Position)
        binding.tabs.getTabAt(1)?.customView?.getLocationOnScreen(tab1Position)

        val x0 = tab0Position[0]
        // When x0 is 0 the tabs are not laid out yet. The listener removes itself after one layout
        // pass and retries with the same arguments.
        if (x0 == 0) {
            // 判断是第一次没有初始化完成，都为0的时候，第二次会等上一次布局
            binding.tabIndicator.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tabIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateIndicator(position, positionOffset)
                }
            })
            return
        }
        val x1 = tab1Position[0]
        // The margin moves from tab 0 toward tab 1 as offset grows. With x0=100, x1=300, offset
        // 0.5 and widths 80 and 120, the margin is 200 and the width is 40*0.5+80 = 100.
        if (position == 0) {
            params.leftMargin =
                (x0 + (x1 - x0) * positionOffset).toInt()
            // 宽度算法，算两边view width的差值绝对值 * 滑动百分比 + 当前要开始结束的tab宽度
            params.width =
                (Math.abs(
                    binding.tabs.getTabAt(0)?.customView?.width
                        ?.minus(binding.tabs.getTabAt(1)?.customView?.width ?: 0) ?: 0
                ) * positionOffset + (binding.tabs.getTabAt(0)?.customView?.width ?: 0)).toInt()
        } else {
            // Page 1 is the last page, so the indicator is pinned to tab 1 and the offset is
            // ignored.
            params.leftMargin = x1
            params.width = binding.tabs.getTabAt(1)?.customView?.width ?: 0
        }
        binding.tabIndicator.layoutParams = params
        // The indicator is made visible only once a placement succeeds with a nonzero tab
        // position.
        if (binding.tabIndicator.visibility != View.VISIBLE)
            binding.tabIndicator.visibility = View.VISIBLE
    }

}
