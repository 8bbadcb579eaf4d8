/*
 * Builds the tab strip for the FK songs tab: one title view per string resource id in titles, plus
 * a rounded line indicator under the selected title. Clicking a title moves the fragment's pager
 * to the same index, so titles and pages must share one list order.
 */
package app.devicepage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.garlavio.doriff.R;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.FragmentFkMainSongBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class FkTabTitleAdapter extends CommonNavigatorAdapter {
    /**
     * String resource ids, held in the same order as the pager's pages.
     */
    public final List<Integer> titles;
    public final FkMainTabFragment fragment;

    public FkTabTitleAdapter(List<Integer> titles, FkMainTabFragment fragment) {
        this.titles = titles;
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's binding, so it works only after onCreateView. The click is then
     * reported to the SensorsData tracker; for example, tapping the second title calls
     * setCurrentItem(1).
     */
    public static final void onTabClick(FkMainTabFragment fragment, int i, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentFkMainSongBinding fragmentFkMainSongBinding = fragment.binding;
        if (fragmentFkMainSongBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentFkMainSongBinding = null;
        }
        fragmentFkMainSongBinding.viewPager.setCurrentItem(i);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
        // Two colors are given: one from the button2 resource and one fixed hex color.
        linePagerIndicator.setColors(Integer.valueOf(this.fragment.requireContext().getColor(R.color.button2)), Integer.valueOf(Color.parseColor("#746EFF")));
        linePagerIndicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
        // All sizes go through dpToPx, so the line is 40 dp wide and 2 dp high, with a 1 dp corner
        // radius, at any screen density.
        linePagerIndicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
        // The title text is resolved from the resource id at position i; an index outside titles
        // throws.
        donnerSimplePagerTitleView.setText(this.fragment.getResources().getString(this.titles.get(i).intValue()));
        ContextUtilsKt.applyFontTo(donnerSimplePagerTitleView);
        donnerSimplePagerTitleView.setTextSize(18.0f);
        donnerSimplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx((Integer) 14), 0, DimensionUtilsKt.dpToPx((Integer) 14), 0);
        // Unselected titles use text_4 and the selected title uses text_1. Both colors are read
        // through requireContext, so the fragment must be attached.
        donnerSimplePagerTitleView.setNormalColor(this.fragment.requireContext().getColor(R.color.text_4));
        donnerSimplePagerTitleView.setSelectedColor(this.fragment.requireContext().getColor(R.color.text_1));
        // The listener captures i, so each title always selects its own page.
        donnerSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FkTabTitleAdapter.onTabClick(fragment, i, view);
            }
        });
        return donnerSimplePagerTitleView;
    }
}
