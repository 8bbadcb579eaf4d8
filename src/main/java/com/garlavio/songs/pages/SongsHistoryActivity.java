/*
 * Shows the history screen: a title bar with a back button and two tabs, songs and contests, paged
 * by a ViewPager2. onCreate inflates the binding and sets the title and back action, then calls
 * setupTabs. setupTabs builds the pager adapter and the tab navigator from one shared list of
 * title resource ids and binds them together. It then posts the registration of a page-change
 * logger. The binding field is also read by SongsHistoryTabAdapter through access$getBinding$p so
 * that a tab click can move the pager; binding must therefore be set before setupTabs runs.
 */
package com.garlavio.songs.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.SongsHistoryBinding2;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import indicator.ViewPager2Helper;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.collections.CollectionsKt;

public final class SongsHistoryActivity extends Hilt_SongsHistoryActivity {
    public static final int maxPageCount = 8;
    /**
     * Set once in onCreate. Every later read null-checks it and throws
     * UninitializedPropertyAccessException naming "binding" if it is still null.
     */
    public SongsHistoryBinding2 binding;

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Gives SongsHistoryTabAdapter's click handler the binding; the raw field is returned, so the
     * caller repeats the null check.
     */
    public static final SongsHistoryBinding2 access$getBinding$p(SongsHistoryActivity songsHistoryActivity) {
        return songsHistoryActivity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        // Inflated without a parent view; its root becomes the whole content view below.
        SongsHistoryBinding2 inflate = SongsHistoryBinding2.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        SongsHistoryBinding2 songsHistoryBinding = this.binding;
        SongsHistoryBinding2 songsHistoryBinding2 = null;
        if (songsHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songsHistoryBinding = null;
        }
        songsHistoryBinding.title.getRoot().setTitleText(R.string.history);
        SongsHistoryBinding2 songsHistoryBinding3 = this.binding;
        if (songsHistoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            songsHistoryBinding2 = songsHistoryBinding3;
        }
        // Back tap behaves like the system back action and is then reported as a click to the
        // Sensors analytics helper.
        songsHistoryBinding2.title.back.setOnClickListener(view -> onBackClicked$lambda$0(this, view));
        setupTabs();
    }

    /**
     * Target of the back button's listener; it needs the activity to be passed in, since it is
     * static.
     */
    public static final void onBackClicked$lambda$0(SongsHistoryActivity songsHistoryActivity, View view) {
        Intrinsics.checkNotNullParameter(songsHistoryActivity, "this$0");
        songsHistoryActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void setupTabs() {
        // Holds string resource ids, not text. The same list instance goes to the pager adapter
        // and the tab adapter, so both report the same count.
        List<Integer> list = CollectionsKt.mutableListOf(new Integer[]{R.string.song_history_songs, R.string.song_history_contests});
        SongsHistoryBinding2 songsHistoryBinding = this.binding;
        SongsHistoryBinding2 songsHistoryBinding2 = null;
        if (songsHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songsHistoryBinding = null;
        }
        // first tab shows songs, second tab shows contests
        songsHistoryBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int i) {
                // Any position other than 0 gets a SongContestFragment, so adding a third title to
                // the list would add a second contests page, not a new kind of page.
                if (i == 0) {
                    return new SongsHistoryFragment();
                }
                return new SongContestFragment();
            }

            @Override
            public int getItemCount() {
                // Page count follows the title list: two entries give two pages at positions 0 and
                // 1.
                return list.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        // Tab titles and click handling come from SongsHistoryTabAdapter, which resolves the ids
        // in list through this activity.
        commonNavigator.setAdapter(new SongsHistoryTabAdapter(list, this));
        SongsHistoryBinding2 songsHistoryBinding3 = this.binding;
        if (songsHistoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songsHistoryBinding3 = null;
        }
        songsHistoryBinding3.tabs.setNavigator(commonNavigator);
        SongsHistoryBinding2 songsHistoryBinding4 = this.binding;
        if (songsHistoryBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songsHistoryBinding4 = null;
        }
        MagicIndicator magicIndicator = songsHistoryBinding4.tabs;
        SongsHistoryBinding2 songsHistoryBinding5 = this.binding;
        if (songsHistoryBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songsHistoryBinding5 = null;
        }
        // Both the navigator and the pager adapter are already set, so the strip and pager each
        // have their two items when they are tied together here.
        ViewPager2Helper.bind(magicIndicator, songsHistoryBinding5.viewPager);
        SongsHistoryBinding2 songsHistoryBinding6 = this.binding;
        if (songsHistoryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            songsHistoryBinding2 = songsHistoryBinding6;
        }
        // Deferred through the pager's post, so the logger is registered later on the UI thread
        // and not during setupTabs.
        songsHistoryBinding2.viewPager.post(() -> setupTabs$lambda$1(this));
    }

    /**
     * Registers a fresh PageChangeListener each time it runs; setupTabs posts it once per
     * onCreate.
     */
    public static final void setupTabs$lambda$1(SongsHistoryActivity songsHistoryActivity) {
        Intrinsics.checkNotNullParameter(songsHistoryActivity, "this$0");
        SongsHistoryBinding2 songsHistoryBinding = songsHistoryActivity.binding;
        if (songsHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songsHistoryBinding = null;
        }
        songsHistoryBinding.viewPager.registerOnPageChangeCallback(new PageChangeListener());
    }
}
