/*
 * Recolors the banner indicator dots on each page change: the dot for the selected banner turns
 * white and the others turn translucent white.
 */
package com.garlavio.drum.songs.pages

import androidx.viewpager2.widget.ViewPager2
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.Banners
import com.garlavio.doriff.R

class BannerPageChangeCallback(
    private val banners: List<Banners.Banner>,
    private val fragment: DrumSongsFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Maps the pager position onto a banner index, so position 7 with 3 banners lights dot 1.
        val realPosition = position % banners.size
        for (index in 0 until fragment.binding.dotLayout.childCount) {
            val dot = fragment.binding.dotLayout.getChildAt(index) as? CircleDotView ?: continue
            val color = if (index == realPosition) {
                // Without a context the method returns, leaving later dots unrecolored.
                fragment.context
                    ?.getColor(R.color.white)
                    ?: return
            } else {
                fragment.context
                    ?.getColor(R.color.white_alpha_20)
                    ?: return
            }
            dot.setColor(color)
        }
    }
}
