/*
 * Keeps the banner's indicator dots in step with the pager: each selected page is mapped to a song
 * index, and that dot turns white while every other dot turns translucent white.
 */
package app.devicepage

import androidx.viewpager2.widget.ViewPager2
import com.garlavio.base.view.CircleDotView
import com.garlavio.doriff.R

class BannerPageCallback(
    private val songs: List<*>,
    private val fragment: FeaturedSongsFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Pages can outnumber songs, so the index wraps: with 3 songs, page 7 lights dot 1. The
        // list must be non-empty, since modulo by zero throws.
        val realPosition = position % songs.size

        // The child index is compared directly with the song index, so non-dot children still use
        // up a slot. If the context is missing, the method returns and later dots keep their old
        // colour.
        for (targetIndex in 0 until fragment.binding.dotLayout.childCount) {
            val view = fragment.binding.dotLayout.getChildAt(targetIndex)
            if (view !is CircleDotView) continue
            val color = if (targetIndex == realPosition) {
                fragment.context?.getColor(R.color.white) ?: return
            } else {
                fragment.context?.getColor(R.color.white_alpha_20) ?: return
            }
            view.setColor(color)
        }
    }
}
