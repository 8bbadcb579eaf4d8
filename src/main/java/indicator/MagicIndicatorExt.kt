package indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Keeps this tab strip in step with [viewPager]; see [ViewPager2Helper.bind]. */
fun MagicIndicator.bind(viewPager: ViewPager2) {
    ViewPager2Helper.bind(this, viewPager)
}
