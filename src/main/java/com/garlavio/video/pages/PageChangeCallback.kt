/*
 * Page-change callback that only defers to the base selection handling.
 */
package com.garlavio.video.pages

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback : ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(i: Int) {
        super.onPageSelected(i)
    }
}
