/*
 * Page-change callback for a ViewPager2 that stores a name for the newly selected page in
 * EntranceNameProvider.
 */
package com.garlavio.medo.pages;

import androidx.viewpager2.widget.ViewPager2;

import analytics.EntranceNameProvider;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    // Reports the name of the selected tab
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Default name. Position 1 maps to "collection", position 3 maps to "feed", and any other
        // index, such as 0 or 2, keeps "studio".
        String pageName = "studio";
        if (position != 1) {
            if (position == 3) {
                pageName = "feed";
            }
        } else {
            pageName = "collection";
        }
        EntranceNameProvider.INSTANCE.setEntranceName(pageName);
    }
}
