/*
 * Shows a three-tab library page where a MagicIndicator title strip drives a ViewPager2.
 * onCreateView stores the MedoLibraryBinding. onViewCreated then calls initTab, which reads that
 * binding to install a page adapter and a title navigator from one shared list of title resources,
 * binds strip and pager, and posts the registration of a page-change callback. A MedoLibraryModel
 * view model is prepared lazily in the constructor, with this fragment as its store owner.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BasePageAdapter;

import com.garlavio.doriff.R;
import com.garlavio.medo.viewmodels.MedoLibraryModel;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.MedoLibraryBinding;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import indicator.ViewPager2Helper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class LibraryTabFragment extends HiltBaseFragment2 {
    public final Lazy viewModel;
    public MedoLibraryBinding binding;

    public LibraryTabFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner chain resolves to this fragment through FragmentProvider. NONE mode skips
        // synchronization, so the owner should first be resolved from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The store, creation-extras and factory providers all read the same ownerLazy, so the
        // owner is resolved once and shared. The view model itself is created only when
        // viewModel's value is first read.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MedoLibraryModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    private final void initTab() {
        // Order matters: a position indexes this list both for the page the adapter builds and for
        // the title the navigator shows, so 0 is songs, 1 preset and 2 classroom.
        final List tabTitles = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.songs), Integer.valueOf(R.string.preset), Integer.valueOf(R.string.classroom)});
        binding.viewPager.setAdapter(new BasePageAdapter(this) {
            // Each tab title picks its page; any tab other than songs and preset opens the guide course list.
            @Override
            public Fragment createFragment(int position) {
                int titleRes = ((Number) tabTitles.get(position)).intValue();
                // Example: position 2 gives R.string.classroom, which fails both checks and yields
                // a CourseRecommendFragment with is_guide_course true. Position 1 gives an
                // InstrumentTabsFragment, and position 0 a MedoLibraryFragment.
                if (titleRes != R.string.preset) {
                    if (titleRes != R.string.songs) {
                        Fragment fragment = new CourseRecommendFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_guide_course", true);
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    return new MedoLibraryFragment();
                }
                return new InstrumentTabsFragment();
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });

        CommonNavigator navigator = new CommonNavigator(requireActivity());
        navigator.setScrollPivotX(0.25F);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Matches the adapter's getItemCount, so each title lines up with exactly one
                // page.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed 40 dp width set below, 2 dp high with 1
                // dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
                indicator.setColors(LibraryTabFragment.this.requireContext().getColor(R.color.button2), Color.parseColor("#746EFF"));
                indicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
                indicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                DonnerSimplePagerTitleView titleView = new DonnerSimplePagerTitleView(context);
                titleView.setText(LibraryTabFragment.this.getResources().getString(((Number) tabTitles.get(index)).intValue()));
                ContextUtilsKt.applyFontTo(titleView);
                titleView.setTextSize(18.0F);
                // Given in dp and applied to the left and right only; vertical padding stays zero.
                int padding = 14;
                titleView.setPadding(DimensionUtilsKt.dpToPx(padding), 0, DimensionUtilsKt.dpToPx(padding), 0);
                titleView.setNormalColor(LibraryTabFragment.this.requireContext().getColor(R.color.text_4));
                titleView.setSelectedColor(LibraryTabFragment.this.requireContext().getColor(R.color.text_1));
                // The index is captured per title, so a tap moves the pager straight to that page,
                // and the click is then passed to the analytics tracking helper.
                titleView.setOnClickListener(view -> {
                    binding.viewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return titleView;
            }
        });
        binding.tabs.setNavigator(navigator);

        MagicIndicator tabs = binding.tabs;
        ViewPager2Helper.bind(tabs, binding.viewPager);

        LibraryTabFragment fragment = this;
        // Posting defers registration until the pager's queued work runs after this setup. The
        // static method reads the binding from the fragment at that later time.
        binding.viewPager.post(() -> registerPageChangeCallback(fragment));
    }

    public static final void registerPageChangeCallback(LibraryTabFragment fragment) {
        fragment.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The callback only logs the selected position before deferring to the default
                // handling.
                Logger.instance.log("onPageSelected position:" + position);
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself. initTab reads the stored binding, so this must run before onViewCreated.
        MedoLibraryBinding viewBinding = MedoLibraryBinding.inflate(inflater, container, false);
        binding = viewBinding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTab();
    }
}
