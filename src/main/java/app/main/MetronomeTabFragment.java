/*
 * Tab page with a title bar and a ViewPager2 tab strip. onCreateView inflates the binding.
 * onViewCreated sets the title, adds a metronome icon that opens MetronomeActivity, then calls
 * initTab. initTab builds one list of string resource ids. The pager adapter and the
 * TabNavigatorAdapter share that list, so page count and tab count stay equal. It then binds the
 * indicator to the pager and, after a posted delay, registers a listener that logs page selection.
 * Every method reads the shared binding field, so each one needs onCreateView to have run first.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import adapter.BasePageAdapter;
import app.binding.FragmentPianoClassroomBinding;
import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import logging.Logger;
import indicator.ViewPager2Helper;

import com.garlavio.doriff.R;
import com.garlavio.medo.pages.CourseRecommendFragment;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class MetronomeTabFragment extends HiltBaseFragment {
    /**
     * Assigned in onCreateView and never cleared here; the adapters and listeners reach it through
     * getBinding.
     */
    public FragmentPianoClassroomBinding binding;

    /**
     * Supplies the MagicIndicator tabs: one styled title view per entry in titleIds, plus a single
     * line indicator. titleIds holds string resource ids.
     */
    public static final class TabNavigatorAdapter extends CommonNavigatorAdapter {
        private final MetronomeTabFragment fragment;
        private final List titleIds;

        public TabNavigatorAdapter(List list, MetronomeTabFragment metronomeTabFragment) {
            this.titleIds = list;
            this.fragment = metronomeTabFragment;
        }

        /**
         * Shared click handler for the title views. It moves the pager to tab i and then reports
         * the click to the analytics tracker.
         */
        public static final void onTitleClicked(MetronomeTabFragment metronomeTabFragment, int i, View view) {
            FragmentPianoClassroomBinding binding = MetronomeTabFragment.getBinding(metronomeTabFragment);
            if (binding == null) {
                binding = null;
            }
            binding.viewPager.setCurrentItem(i);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Uses the same list object as the pager adapter's getItemCount, so the two counts match.
         */
        public int getCount() {
            return this.titleIds.size();
        }

        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setMode(2);
            linePagerIndicator.setRoundRadius(DimensionUtilsKt.dpToPx(Integer.valueOf(1)));
            linePagerIndicator.setColors(this.fragment.requireContext().getColor(R.color.button2), Color.parseColor("#746EFF"));
            linePagerIndicator.setLineHeight(DimensionUtilsKt.dpToPx(Integer.valueOf(2)));
            linePagerIndicator.setLineWidth(DimensionUtilsKt.dpToPx(Integer.valueOf(40)));
            return linePagerIndicator;
        }

        /**
         * i indexes titleIds; the id at that index is resolved to text through the fragment's
         * resources. For example, index 0 in the current list shows the classroom string.
         */
        public IPagerTitleView getTitleView(Context context, int i) {
            MetronomeTabFragment metronomeTabFragment = this.fragment;
            DonnerSimplePagerTitleView donnerSimplePagerTitleView = new DonnerSimplePagerTitleView(context);
            donnerSimplePagerTitleView.setText(metronomeTabFragment.getResources().getString(((Number) this.titleIds.get(i)).intValue()));
            ContextUtilsKt.applyFontTo(donnerSimplePagerTitleView);
            donnerSimplePagerTitleView.setTextSize(18.0f);
            // Horizontal padding of 14dp on each side; no vertical padding.
            donnerSimplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx(Integer.valueOf(14)), 0, DimensionUtilsKt.dpToPx(Integer.valueOf(14)), 0);
            donnerSimplePagerTitleView.setNormalColor(metronomeTabFragment.requireContext().getColor(R.color.text_4));
            donnerSimplePagerTitleView.setSelectedColor(metronomeTabFragment.requireContext().getColor(R.color.text_1));
            // The lambda captures i, so each title jumps to its own page.
            donnerSimplePagerTitleView.setOnClickListener(view -> onTitleClicked(metronomeTabFragment, i, view));
            return donnerSimplePagerTitleView;
        }
    }

    /**
     * Static accessor used by the nested adapter and listeners to reach the binding.
     */
    public static final FragmentPianoClassroomBinding getBinding(MetronomeTabFragment metronomeTabFragment) {
        return metronomeTabFragment.binding;
    }

    public static final void openMetronome(MetronomeTabFragment metronomeTabFragment, View view) {
        // Uses the host activity as the Intent context, then records the click.
        metronomeTabFragment.startActivity(new Intent(metronomeTabFragment.getActivity(), MetronomeActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds a new page-change callback on each call; the callback only logs the selected position
     * and then defers to the base callback.
     */
    private final void registerPageListener() {
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding = this.binding;
        if (fragmentPianoClassroomBinding == null) {
            fragmentPianoClassroomBinding = null;
        }
        fragmentPianoClassroomBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public void onPageSelected(int i) {
                Logger.INSTANCE.log("onPageSelected position:" + i);
                super.onPageSelected(i);
            }
        });
    }

    // Runs once the view pager has been laid out.
    public static final void onViewPagerPosted(MetronomeTabFragment metronomeTabFragment) {
        metronomeTabFragment.registerPageListener();
    }

    private final void initTab() {
        // A single entry gives one tab and one page. Adding an id here adds both, because the
        // pager adapter and the navigator read this same list.
        List<Integer> titleIds = CollectionsKt.mutableListOf(Integer.valueOf(R.string.classroom));

        FragmentPianoClassroomBinding fragmentPianoClassroomBinding = this.binding;
        if (fragmentPianoClassroomBinding == null) {
            fragmentPianoClassroomBinding = null;
        }
        MetronomeTabFragment metronomeTabFragment = this;
        // The adapter is built with this fragment, so the child pages belong to it.
        fragmentPianoClassroomBinding.viewPager.setAdapter(new BasePageAdapter(metronomeTabFragment) {
            public Fragment createFragment(int i) {
                // Both branches return a new CourseRecommendFragment with is_need_padding_top set
                // to true, so every tab currently gets the same kind of page.
                if (titleIds.get(i).intValue() == R.string.classroom) {
                    CourseRecommendFragment courseRecommendFragment = new CourseRecommendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_need_padding_top", true);
                    courseRecommendFragment.setArguments(bundle);
                    return courseRecommendFragment;
                }
                CourseRecommendFragment courseRecommendFragment2 = new CourseRecommendFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("is_need_padding_top", true);
                courseRecommendFragment2.setArguments(bundle2);
                return courseRecommendFragment2;
            }

            public int getItemCount() {
                return titleIds.size();
            }
        });
        // Needs an attached activity, because requireActivity throws otherwise. A pivot of 0.25
        // sets where the selected tab is scrolled to in the strip.
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabNavigatorAdapter(titleIds, metronomeTabFragment));
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding2 = this.binding;
        if (fragmentPianoClassroomBinding2 == null) {
            fragmentPianoClassroomBinding2 = null;
        }
        fragmentPianoClassroomBinding2.indicator.setNavigator(commonNavigator);
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding3 = this.binding;
        if (fragmentPianoClassroomBinding3 == null) {
            fragmentPianoClassroomBinding3 = null;
        }
        MagicIndicator magicIndicator = fragmentPianoClassroomBinding3.indicator;
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding4 = this.binding;
        if (fragmentPianoClassroomBinding4 == null) {
            fragmentPianoClassroomBinding4 = null;
        }
        // Connects the indicator to the pager so page changes are reflected in the tab strip.
        ViewPager2Helper.bind(magicIndicator, fragmentPianoClassroomBinding4.viewPager);
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding5 = this.binding;
        if (fragmentPianoClassroomBinding5 == null) {
            fragmentPianoClassroomBinding5 = null;
        }
        // Posting to the pager queues the registration until after the current layout pass. By
        // then the adapter and the indicator binding above are already in place.
        fragmentPianoClassroomBinding5.viewPager.post(() -> onViewPagerPosted(metronomeTabFragment));
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        FragmentPianoClassroomBinding inflate = FragmentPianoClassroomBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate == null) {
            inflate = null;
        }
        return inflate.getRoot();
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding = this.binding;
        if (fragmentPianoClassroomBinding == null) {
            fragmentPianoClassroomBinding = null;
        }
        // The title bar shows the same classroom string used for the first tab.
        fragmentPianoClassroomBinding.title.titleText.setText(getString(R.string.classroom));
        FragmentPianoClassroomBinding fragmentPianoClassroomBinding2 = this.binding;
        if (fragmentPianoClassroomBinding2 == null) {
            fragmentPianoClassroomBinding2 = null;
        }
        // Each call to onViewCreated adds a fresh icon to this container.
        ViewGroup titleContainer = fragmentPianoClassroomBinding2.title.iconContainer;
        ImageView imageView = new ImageView(requireContext());
        // A 12dp right padding spaces the icon from the container edge.
        imageView.setPadding(0, 0, DimensionUtilsKt.dpToPx(12), 0);
        imageView.setImageResource(R.drawable.ic_songs_metronome);
        MetronomeTabFragment metronomeTabFragment = this;
        imageView.setOnClickListener(clickedView -> openMetronome(metronomeTabFragment, clickedView));
        titleContainer.addView(imageView);
        // Called last, after the title bar is set up, so the binding is already in place.
        initTab();
    }
}
