/*
 * Logs the position of each selected ViewPager2 page, then lets the base callback run.
 */
package app.devicepage;

import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;

public final class FkPageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int i) {
        Logger.INSTANCE.write("onPageSelected position:" + i);
        super.onPageSelected(i);
    }
}
