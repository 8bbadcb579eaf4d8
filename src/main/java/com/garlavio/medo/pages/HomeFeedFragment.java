/*
 * Shows a two-page feed: a ViewPager2 of CitationListFragment pages under a MagicIndicator title
 * strip, whose titles are the string ids following and trending. onCreateView inflates and stores
 * the binding, then onViewCreated calls initTab. initTab gives the pager its adapter and the strip
 * a CommonNavigator fed by TabNavigatorAdapter, binds the two, posts registration of a
 * PageChangeLogger and opens on page 1. TabNavigatorAdapter reaches back into this fragment's
 * binding to switch pages on title clicks. onResume starts and onPause ends an analytics timer
 * named "FeedExit", so each visible period is timed.
 */
package com.garlavio.medo.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.doriff.R;

import adapter.BasePageAdapter;
import analytics.AnalyticsTracker;
import app.binding.MedoFeedBinding;
import kotlin.collections.CollectionsKt;
import app.config.SmartDeviceState;
import kotlin.Unit;
import indicator.ViewPager2Helper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class HomeFeedFragment extends BasePageFragment {
    /**
     * Set in onCreateView; every read checks for null and throws an uninitialized-property
     * exception, so any use before onCreateView fails at once.
     */
    public MedoFeedBinding binding;

    /**
     * Returns the binding unchecked; the caller in TabNavigatorAdapter does its own null check.
     */
    public static final MedoFeedBinding access$getBinding$p(HomeFeedFragment homeFeedFragment) {
        return homeFeedFragment.binding;
    }

    /**
     * Runs from the runnable posted in initTab, so the logger is attached only after the current
     * message has finished, including the setCurrentItem(1) call that follows the post.
     */
    public static final void access$addPageChangeCallback(HomeFeedFragment homeFeedFragment) {
        Intrinsics.checkNotNullParameter(homeFeedFragment, "this$0");
        MedoFeedBinding medoFeedBinding = homeFeedFragment.binding;
        if (medoFeedBinding != null) {
            medoFeedBinding.viewPager.registerOnPageChangeCallback(new PageChangeLogger());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private final void initTab() {
        // List order fixes page order: index 0 is following, index 1 is trending. The pager
        // adapter and the navigator both size themselves from this one list, so their counts
        // match.
        List<Integer> titles = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.following), Integer.valueOf(R.string.trending)});
        MedoFeedBinding medoFeedBinding = this.binding;
        if (medoFeedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        medoFeedBinding.viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public int getItemCount() {
                return titles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                CitationListFragment medoFeedFragment = new CitationListFragment();
                Bundle bundle = new Bundle();
                // Position 0 gets source 0 and any other position gets 1; with two titles, page 1
                // (trending) gets source 1.
                bundle.putInt("source", position == 0 ? 0 : 1);
                medoFeedFragment.setArguments(bundle);
                return medoFeedFragment;
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        // Passed to CommonNavigator as the horizontal pivot fraction it uses when scrolling the
        // title strip.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabNavigatorAdapter(titles, this));
        MedoFeedBinding medoFeedBinding2 = this.binding;
        if (medoFeedBinding2 != null) {
            medoFeedBinding2.tabs.setNavigator(commonNavigator);
            MedoFeedBinding medoFeedBinding3 = this.binding;
            if (medoFeedBinding3 != null) {
                MagicIndicator magicIndicator = medoFeedBinding3.tabs;
                MedoFeedBinding medoFeedBinding4 = this.binding;
                if (medoFeedBinding4 != null) {
                    ViewPager2Helper.bind(magicIndicator, medoFeedBinding4.viewPager);
                    MedoFeedBinding medoFeedBinding5 = this.binding;
                    if (medoFeedBinding5 != null) {
                        medoFeedBinding5.viewPager.post(() -> access$addPageChangeCallback(this));
                        MedoFeedBinding medoFeedBinding6 = this.binding;
                        if (medoFeedBinding6 != null) {
                            // The feed opens on page 1 (trending), not page 0; keep this index in
                            // step if the titles list is reordered.
                            medoFeedBinding6.viewPager.setCurrentItem(1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The container is passed only for layout params and attachToParent is false, because the
        // fragment manager adds the returned root itself.
        MedoFeedBinding inflate = MedoFeedBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "FeedExit" timer started in onResume and attaches the current connection type
        // and device type to the event.
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("connect_type", analyticsTracker.getConnectionType());
        bundle.putString("product_type", SmartDeviceState.INSTANCE.getDeviceType());
        Unit unit = Unit.INSTANCE;
        analyticsTracker.trackTimerEnd("FeedExit", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.instance.trackTimerStart("FeedExit");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Safe to read binding here because onCreateView, which assigns it, runs before
        // onViewCreated.
        initTab();
    }
}
