/*
 * A ViewPager2 page callback that logs each selected position, for example "onPageSelected
 * position:1", before the default handling runs.
 */
package app.injection2;

import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @Override
    // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        Logger.INSTANCE.log("onPageSelected position:" + position);
        super.onPageSelected(position);
    }
}
