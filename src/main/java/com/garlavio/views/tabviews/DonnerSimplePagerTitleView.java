package com.garlavio.views.tabviews;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title of the app's tab strips: one centered line in the selected color when its page is
 * shown, in the normal color otherwise.
 */
public class DonnerSimplePagerTitleView extends SimplePagerTitleView {
    public DonnerSimplePagerTitleView(Context context) {
        super(context);
    }
}
