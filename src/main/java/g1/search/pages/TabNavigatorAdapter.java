/*
 * Supplies the CommonNavigator with one title view per string resource id in tabTitles and a
 * single underline indicator. Each title shows the resource text, uses one colour normally and
 * another when selected, and on click moves SearchTabsFragment's ViewPager2 to its position before
 * reporting the click to the SensorsData tracker. The fragment supplies resources, colours and its
 * pager binding, and requireContext throws if it is detached when views are built.
 */
package g1.search.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.binding.FragmentG1SearchTabsBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {
    public final List<Integer> tabTitles;
    public final SearchTabsFragment fragment;

    public TabNavigatorAdapter(List<Integer> list, SearchTabsFragment searchTabsFragment) {
        this.tabTitles = list;
        this.fragment = searchTabsFragment;
    }

    /**
     * Example: tapping the title at position 1 calls setCurrentItem(1), which shows the page the
     * pager adapter created for the second id. Tracking runs after the page change.
     */
    public static final void onTabClicked(SearchTabsFragment this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentG1SearchTabsBinding binding = SearchTabsFragment.access$getBinding(this$0);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.viewPager.setCurrentItem(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getCount() {
        // Count follows the shared list, so it matches the pager's item count.
        return this.tabTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        // Sizes go through dpToPx: a 40dp by 2dp line with 1dp corners.
        linePagerIndicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
        // Two colours: one resource colour read from the fragment's context and one parsed
        // literal.
        linePagerIndicator.setColors(Integer.valueOf(this.fragment.requireContext().getColor(R.color.button2)), Integer.valueOf(Color.parseColor("#746EFF")));
        linePagerIndicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
        linePagerIndicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
        // Title text is the resource at this position, read through the fragment's resources.
        donnerSimplePagerTitleView.setText(this.fragment.getResources().getString(((Number) this.tabTitles.get(position)).intValue()));
        ContextUtilsKt.applyFontTo(donnerSimplePagerTitleView);
        donnerSimplePagerTitleView.setTextSize(18.0f);
        donnerSimplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx(14), 0, DimensionUtilsKt.dpToPx(14), 0);
        donnerSimplePagerTitleView.setNormalColor(this.fragment.requireContext().getColor(R.color.text_4));
        donnerSimplePagerTitleView.setSelectedColor(this.fragment.requireContext().getColor(R.color.text_1));
        // position is captured per view, so each title switches to its own page.
        donnerSimplePagerTitleView.setOnClickListener(view -> onTabClicked(this.fragment, position, view));
        return donnerSimplePagerTitleView;
    }
}
