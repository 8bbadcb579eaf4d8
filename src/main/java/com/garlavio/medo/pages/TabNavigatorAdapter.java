/*
 * Supplies HomeFeedFragment's MagicIndicator with one title view per string resource id and a
 * single line indicator. Colors and strings are read from the feed fragment's context and
 * resources, so the adapter works only while that fragment is attached. Clicking a title moves the
 * fragment's pager to the same index and reports the click to analytics.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.garlavio.doriff.R;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.MedoFeedBinding;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * String resource ids: the same list HomeFeedFragment's pager adapter counts, so title
     * positions equal page positions.
     */
    public final List<Integer> titles;
    public final HomeFeedFragment feedFragment;

    public TabNavigatorAdapter(List<Integer> list, HomeFeedFragment homeFeedFragment) {
        this.titles = list;
        this.feedFragment = homeFeedFragment;
    }

    /**
     * Reads the fragment's binding through its accessor and jumps the pager to the clicked title's
     * index.
     */
    public static final void onTitleClicked(HomeFeedFragment homeFeedFragment, int position, View view) {
        Intrinsics.checkNotNullParameter(homeFeedFragment, "this$0");
        MedoFeedBinding medoFeedBinding = HomeFeedFragment.access$getBinding$p(homeFeedFragment);
        if (medoFeedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        medoFeedBinding.viewPager.setCurrentItem(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Draws a 2dp tall, 40dp wide line with 1dp rounded corners, colored from the button2
        // resource and a fixed hex color.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setRoundRadius(DimensionUtilsKt.dpToPx((int) 1));
        indicator.setColors(Integer.valueOf(this.feedFragment.requireContext().getColor(R.color.button2)), Integer.valueOf(Color.parseColor("#746EFF")));
        indicator.setLineHeight(DimensionUtilsKt.dpToPx((int) 2));
        indicator.setLineWidth(DimensionUtilsKt.dpToPx((int) 40));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
        // Resolves the resource id at this position through the fragment's resources; position 0
        // shows the text of R.string.following.
        donnerSimplePagerTitleView.setText(this.feedFragment.getResources().getString(this.titles.get(position).intValue()));
        donnerSimplePagerTitleView.setTextSize(18.0f);
        donnerSimplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx((int) 14), 0, DimensionUtilsKt.dpToPx((int) 14), 0);
        // Uses text_4 for normal and text_1 for selected, the same pair PresetTabFragment uses for
        // its tab buttons.
        donnerSimplePagerTitleView.setNormalColor(this.feedFragment.requireContext().getColor(R.color.text_4));
        donnerSimplePagerTitleView.setSelectedColor(this.feedFragment.requireContext().getColor(R.color.text_1));
        // The lambda captures position, so each title is tied to its own page.
        donnerSimplePagerTitleView.setOnClickListener(clicked -> onTitleClicked(this.feedFragment, position, clicked));
        return donnerSimplePagerTitleView;
    }
}
