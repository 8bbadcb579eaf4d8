/*
 * Builds the tab strip through MagicIndicator's CommonNavigatorAdapter, with one scaling title
 * view per title; clicking a tab moves the activity's pager to it. While pages scroll, it also
 * reshapes the shared line indicator, shrinking its horizontal scale according to the widths held
 * in lastWidth and firstWidth. The caller shares those two AtomicReferences, and they must hold
 * non-null values before any title is built or scrolling starts, because both are read with !!.
 */
package com.garlavio.video.pages

import android.content.Context
import android.view.View
import com.garlavio.doriff.R
import com.garlavio.views.tabviews.DonnerScaleTransitionPagerTitleView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ext.applyFontTo
import app.ext.dpToPx
import java.util.concurrent.atomic.AtomicReference
import logging.Logger
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlin.Pair

class VideoTabAdapter(
    private val titles: List<Pair<String, *>>,
    private val firstWidth: AtomicReference<Float?>,
    private val activity: VideoActivity,
    private val indicator: LinePagerIndicator,
    private val lastWidth: AtomicReference<Float?>
) : CommonNavigatorAdapter() {
    companion object {
        private fun onTabClick(activity: VideoActivity, index: Int, view: View?) {
            activity.binding.pages.currentItem = index
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val view = DonnerScaleTransitionPagerTitleView(context)
        view.minScale = 0.68f
        view.text = titles[index].first
        // Each tab's minimum width is the first width plus 20 dp; a null first width throws here.
        view.minWidth =
            (firstWidth.get()!! + 20.dpToPx()).toInt()
        view.textSize = 25f
        view.applyFontTo()
        view.normalColor = activity.getColor(R.color.tab_text)
        view.selectedColor = activity.getColor(R.color.tab_text_select)
        view.setOnClickListener { view ->
            onTabClick(activity, index, view)
        }
        return view
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return indicator
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Skip until both widths and the indicator pivot are non-zero, since zero is treated as
        // not set.
        if (lastWidth.get() == 0f)  return
        if (firstWidth.get() == 0F)  return
        if (indicator.pivotX == 0f)  return
        val diff = lastWidth.get()!! - firstWidth.get()!!
        // The scale is the fraction of the last width that lies beyond the first; for example,
        // last 200 and first 150 give a diff of 50 and a scale of 0.25.
        val scale = diff / lastWidth.get()!!
        indicator.pivotX = indicator.width / 2 + lastWidth.get()!! - firstWidth.get()!! + 30.dpToPx()
        Logger.log("position:$position-------positionOffset:$positionOffset----positionOffsetPixels:$positionOffsetPixels")
        // On page 0 the scale falls from 1 to 1 - scale as the offset goes from 0 to 1 (1 to 0.75
        // in the example); on other pages it rises from 1 - scale back to 1.
        if (position == 0) {
            indicator.setScaleX(1 - scale * positionOffset)
        } else {
            indicator.setScaleX(1 - scale + scale * positionOffset)
        }
    }
}
