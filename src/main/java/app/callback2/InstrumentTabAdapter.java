/*
 * Supplies the tab strip above the instrument pager: one title per InstrumentGenres entry,
 * labelled with its instrument type, plus a line indicator. The list and the owning
 * PickChordInstrumentsFragment are kept as given. Colors come from the fragment's requireContext,
 * so the views must be built while it is attached. Clicking a title moves that fragment's pager to
 * the same index.
 */
package app.callback2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.binding.G1PickChordPickTypeBinding;
import app.ext.DimensionUtilsKt;
import app.ext.ContextUtilsKt;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class InstrumentTabAdapter extends CommonNavigatorAdapter {
    public final List<InstrumentGenres> instrumentGenres;
    public final PickChordInstrumentsFragment fragment;

    public InstrumentTabAdapter(List<InstrumentGenres> instrumentGenres, PickChordInstrumentsFragment fragment) {
        this.instrumentGenres = instrumentGenres;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // This must equal the pager adapter's item count, because tab index and page index are
        // used interchangeably.
        return instrumentGenres.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        DonnerSimplePagerTitleView titleView = new DonnerSimplePagerTitleView(context);
        titleView.setText(instrumentGenres.get(index).getInstrumentType());
        ContextUtilsKt.applyFontTo(titleView);
        titleView.setTextSize(18.0f);
        // Adds 14dp of horizontal padding on each side, converted to pixels, and no vertical
        // padding.
        titleView.setPadding(DimensionUtilsKt.getDpToPx(14), 0, DimensionUtilsKt.getDpToPx(14), 0);
        titleView.setNormalColor(fragment.requireContext().getColor(com.garlavio.doriff.R.color.text_4));
        titleView.setSelectedColor(fragment.requireContext().getColor(com.garlavio.doriff.R.color.text_1));
        // The lambda captures this title's index, so each tab switches to its own page.
        titleView.setOnClickListener(view -> onTabClicked(fragment, index, view));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 40dp width set below, not at the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setRoundRadius(DimensionUtilsKt.getDpToPx(1));
        indicator.setColors(
                fragment.requireContext().getColor(com.garlavio.doriff.R.color.button2),
                Color.parseColor("#746EFF")
        );
        indicator.setLineHeight(DimensionUtilsKt.getDpToPx(2));
        indicator.setLineWidth(DimensionUtilsKt.getDpToPx(40));
        return indicator;
    }

    public static final void onTabClicked(PickChordInstrumentsFragment this$0, int index, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // binding is null until the fragment's onCreateView inflates it; the Kotlin helper then
        // throws UninitializedPropertyAccessException, so the assignment after it is never
        // reached.
        G1PickChordPickTypeBinding binding = PickChordInstrumentsFragment.access$getBinding(this$0);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // User swiping is turned off on this pager in setupViews, so this call is how a click
        // changes the visible page.
        binding.viewPager.setCurrentItem(index);
        // Reports the click to the analytics helper after the page switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
