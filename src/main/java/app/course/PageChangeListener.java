/*
 * Page callback that logs each selected ViewPager2 position through the shared logger, then runs
 * the base behaviour.
 */
package app.course;

import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public PageChangeListener() {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.instance.log("onPageSelected position:" + position);
        super.onPageSelected(position);
    }
}
