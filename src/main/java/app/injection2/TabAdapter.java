/*
 * Builds the MagicIndicator tab strip for the home screen: one title view per string resource id
 * in tabTitles, plus a single line indicator under the selected tab. Clicking a title moves the
 * home fragment's ViewPager2 to the same index, so the order of tabTitles must match the pager's
 * page order. HomeFragment passes the same list to both.
 */
package app.injection2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.garlavio.doriff.R;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.G1LibraryBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

public final class TabAdapter extends CommonNavigatorAdapter {

    /**
     * String resource ids, one per tab, read as Numbers; the same list drives the pager adapter in
     * HomeFragment.
     */
    public final List tabTitles;

    public final HomeFragment homeFragment;

    public TabAdapter(List tabTitles, HomeFragment homeFragment) {
        super();
        this.tabTitles = tabTitles;
        this.homeFragment = homeFragment;
    }

    @Override
    // ly.CommonNavigatorAdapter
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    // ly.CommonNavigatorAdapter
    public IPagerTitleView getTitleView(Context context, final int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
        // The title is resolved through the fragment's resources, so the fragment must be attached
        // when the navigator builds its views.
        donnerSimplePagerTitleView.setText(homeFragment.getResources().getString(((Number) tabTitles.get(index)).intValue()));
        ContextUtilsKt.applyFontTo(donnerSimplePagerTitleView);
        donnerSimplePagerTitleView.setTextSize(18.0f);
        Integer valueOf = 14;
        // Horizontal padding of 14 dp on each side, converted to pixels.
        donnerSimplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx(valueOf), 0, DimensionUtilsKt.dpToPx(valueOf), 0);
        donnerSimplePagerTitleView.setNormalColor(homeFragment.requireContext().getColor(R.color.text_4));
        donnerSimplePagerTitleView.setSelectedColor(homeFragment.requireContext().getColor(R.color.text_1));
        final HomeFragment homeFragment2 = homeFragment;
        // index is captured for each view, so clicking title 1 always selects page 1.
        donnerSimplePagerTitleView.setOnClickListener(view -> onTabClick(homeFragment2, index, view));
        return donnerSimplePagerTitleView;
    }

    public static final void onTabClick(HomeFragment homeFragment, final int index, View view) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");

        // Reads the binding through HomeFragment's static accessor. A null binding, before
        // onCreateView, throws instead of navigating.
        G1LibraryBinding g1LibraryBinding = HomeFragment.getBinding(homeFragment);
        if (g1LibraryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            g1LibraryBinding = null;
        }
        g1LibraryBinding.viewPager.setCurrentItem(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    // ly.CommonNavigatorAdapter
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
        // The indicator is given two colors: one from a color resource and one fixed hex value.
        linePagerIndicator.setColors(homeFragment.requireContext().getColor(R.color.button2), Color.parseColor("#746EFF"));
        linePagerIndicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
        // The line is 2 dp tall and 40 dp wide, with 1 dp rounded corners.
        linePagerIndicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
        return linePagerIndicator;
    }
}
