/*
 * Logs each ViewPager2 page selection with its position before handing the event to the base
 * callback.
 */
package g1.search.pages;

import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;

public final class PageSelectedLogger extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
        Logger.INSTANCE.log("onPageSelected position:" + position);
        super.onPageSelected(position);
    }
}
