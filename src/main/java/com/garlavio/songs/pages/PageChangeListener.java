/*
 * Logs each selected page position, then continues with the base callback.
 */
package com.garlavio.songs.pages;

import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int i) {
        Logger.INSTANCE.log("onPageSelected position:" + i);
        super.onPageSelected(i);
    }
}
