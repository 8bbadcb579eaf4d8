/*
 * Supplies the history screen's tab strip: one title view per string resource id in titles, plus a
 * single line indicator under the selected tab. titles is the same list that sizes the activity's
 * pager, so tab index i matches page i. Clicking a title sets the pager's current item to that
 * index, reaching the pager through SongsHistoryActivity.access$getBinding$p.
 */
package com.garlavio.songs.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.binding.SongsHistoryBinding2;

import com.garlavio.doriff.R;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.DimensionUtilsKt;
import app.ext.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class SongsHistoryTabAdapter extends CommonNavigatorAdapter {
    public final SongsHistoryActivity activity;
    /**
     * Stored as given, not copied, so getCount always matches the current size of the list shared
     * with the pager adapter.
     */
    public final List<Integer> titles;

    public SongsHistoryTabAdapter(List<Integer> list, SongsHistoryActivity songsHistoryActivity) {
        this.titles = list;
        this.activity = songsHistoryActivity;
    }

    @Override
    public int getCount() {
        // Two tabs for the list built in setupTabs.
        return this.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        // Sizes are given in dp and converted to pixels: 1 dp corner radius, 2 dp line height, 40
        // dp line width. The boxing and unboxing leave each value unchanged.
        linePagerIndicator.setRoundRadius((float) Integer.valueOf(Integer.valueOf(DimensionUtilsKt.dpToPx(1)).intValue()).intValue());
        // Passes a theme colour resource and a fixed colour parsed from a hex string.
        linePagerIndicator.setColors(Integer.valueOf(this.activity.getColor(R.color.button2)), Integer.valueOf(Color.parseColor("#746EFF")));
        linePagerIndicator.setLineHeight((float) Integer.valueOf(Integer.valueOf(DimensionUtilsKt.dpToPx(2)).intValue()).intValue());
        linePagerIndicator.setLineWidth((float) Integer.valueOf(Integer.valueOf(DimensionUtilsKt.dpToPx(40)).intValue()).intValue());
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
        // i runs from 0 to getCount() - 1, so titles.get(i) stays in range; the id is resolved to
        // text through the activity's resources.
        donnerSimplePagerTitleView.setText(this.activity.getResources().getString(this.titles.get(i).intValue()));
        ContextUtilsKt.applyFontTo(donnerSimplePagerTitleView);
        donnerSimplePagerTitleView.setTextSize(18.0f);
        int dpToPx = DimensionUtilsKt.dpToPx(14);
        // Horizontal padding only, 14 dp on each side, none above or below.
        donnerSimplePagerTitleView.setPadding(dpToPx, 0, dpToPx, 0);
        donnerSimplePagerTitleView.setNormalColor(this.activity.getColor(R.color.text_4));
        donnerSimplePagerTitleView.setSelectedColor(this.activity.getColor(R.color.text_1));
        // Each title view captures its own index i, so a click on it selects that index.
        donnerSimplePagerTitleView.setOnClickListener(view -> c$lambda$2$lambda$1$lambda$0(this.activity, i, view));
        return donnerSimplePagerTitleView;
    }

    /**
     * Moves the activity's pager to tab i, then reports the click to the Sensors analytics helper.
     */
    public static final void c$lambda$2$lambda$1$lambda$0(SongsHistoryActivity songsHistoryActivity, int i, View view) {
        Intrinsics.checkNotNullParameter(songsHistoryActivity, "this$0");
        SongsHistoryBinding2 access$getBinding$p = SongsHistoryActivity.access$getBinding$p(songsHistoryActivity);
        if (access$getBinding$p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            access$getBinding$p = null;
        }
        access$getBinding$p.viewPager.setCurrentItem(i);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
