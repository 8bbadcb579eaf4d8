package app.course;

import androidx.viewpager2.widget.ViewPager2;

import log.Logger;

/**
 * Only logs the selected page and then defers to the base behaviour.
 */
public final class PageChangeListener extends ViewPager2.i_2 {
    public PageChangeListener() {
    }

    @Override
    public void c(int position) {
        Logger.instance.log("onPageSelected position:" + position);
        super.c(position);
    }
}
