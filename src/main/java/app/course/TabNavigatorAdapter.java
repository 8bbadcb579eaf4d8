/*
 * Supplies CommonNavigator with one styled title view per tab, plus an underline indicator. Titles
 * are string resource ids read from the list that SongsFragment also gives its pager, so positions
 * match pages. Clicking a title moves that fragment's pager to the same position. The fragment
 * gives the adapter resources, colours and the binding, so views must be built while it is
 * attached.
 */
package app.course;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.garlavio.doriff.R;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Each entry is a string resource id; the list size is the tab count.
     */
    public final List tabTitles;

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        final DonnerSimplePagerTitleView simplePagerTitleView;
        simplePagerTitleView = new DonnerSimplePagerTitleView(context);
        // Resolves the resource id at this position, e.g. position 1 yields the practice string.
        simplePagerTitleView.setText(fragment.getResources().getString(((Number) tabTitles.get(position)).intValue()));
        ContextUtilsKt.applyFontTo(simplePagerTitleView);
        simplePagerTitleView.setTextSize(18.0f);
        // The same 14dp is converted to pixels for both the start and end padding.
        int horizontalPadding = 14;
        int start = DimensionUtilsKt.dpToPx(horizontalPadding);
        int end = DimensionUtilsKt.dpToPx(horizontalPadding);
        simplePagerTitleView.setPadding(start, 0, end, 0);
        // Unselected tabs use text_4 and the selected tab uses text_1; requireContext throws if
        // the fragment is detached.
        simplePagerTitleView.setNormalColor(fragment.requireContext().getColor(R.color.text_4));
        simplePagerTitleView.setSelectedColor(fragment.requireContext().getColor(R.color.text_1));
        // The captured position decides which page the click selects.
        simplePagerTitleView.setOnClickListener(v -> selectTab(position, this, v));
        return simplePagerTitleView;
    }

    private static final void selectTab(int position, TabNavigatorAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter.fragment, "this$0");
        // Reads the fragment's binding, so the fragment's view must exist when the click arrives.
        SongsFragment.getBinding(adapter.fragment).viewPager.setCurrentItem(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // A 1dp radius rounds the ends of the 2dp-high line set below.
        indicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
        // Passes a colour resource and a fixed hex colour as the indicator's colour list.
        indicator.setColors(fragment.requireContext().getColor(R.color.button2), Color.parseColor("#746EFF"));
        indicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
        indicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
        return indicator;
    }

    /**
     * Source of the resources, colours and binding used by this adapter.
     */
    public final SongsFragment fragment;

    public TabNavigatorAdapter(List tabTitles, SongsFragment fragment) {
        this.tabTitles = tabTitles;
        this.fragment = fragment;
    }
}
