/*
 * Logs each selected page index through Logger, then hands the event to the default ViewPager2
 * callback.
 */
package com.garlavio.medo.pages;

import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;

public final class PageChangeLogger extends ViewPager2.OnPageChangeCallback {

    @Override
    public void onPageSelected(int position) {
        Logger.INSTANCE.log("onPageSelected position:" + position);
        super.onPageSelected(position);
    }
}
