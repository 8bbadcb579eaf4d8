/*
 * Builds the classroom screen: a title bar with tuner and metronome shortcuts above a tabbed pager
 * of course lists. onCreateView inflates and stores the binding, and onViewCreated, which needs
 * it, fills the title bar and then calls initTab. initTab builds one list of title string-resource
 * ids that both the pager adapter and the tab navigator read by index, so page n always matches
 * title n. With guides disabled the list holds only the courses tab and the tab strip is hidden;
 * with guides enabled it holds courses, then guides.
 */
package app.tools;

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

import com.garlavio.doriff.R;
import com.garlavio.medo.pages.CourseRecommendFragment;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.tuner.CommonTunerActivity;
import com.garlavio.views.tabviews.DonnerSimplePagerTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import indicator.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import app.binding.CommonGuitarClassroomBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import config.EnvironmentConfig;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import logging.Logger;

import app.course.GuideCoursesFragment;

public final class ClassroomFragment extends HiltFragmentBaseA {
    /**
     * Set in onCreateView; every other method here reads it, so none of them may run before the
     * view is inflated.
     */
    public CommonGuitarClassroomBinding binding;

    /**
     * Must run after binding is set; the guide flag is read once per call, so a change to it shows
     * only when the view is built again.
     */
    private final void initTab() {
        Integer num = R.string.courses;
        // Holds string-resource ids, not text; pages and titles are both chosen from these ids,
        // e.g. [courses] when guides are off and [courses, guides_course] when on.
        List tabTitles = new ArrayList();
        if (EnvironmentConfig.INSTANCE.isGuideEnabled()) {
            tabTitles.add(num);
            tabTitles.add(Integer.valueOf(R.string.guides_course));
        } else {
            tabTitles.add(num);
            MagicIndicator tabs = binding.tabsIndicator;
            Intrinsics.checkNotNullExpressionValue(tabs, "tabs");
            // A single tab needs no selector, so the strip is hidden; createFragment then gives
            // the course page the top-padding flag.
            ViewUtils.hide(tabs);
        }
        // FragmentStateAdapter ties the pages to this fragment's child fragment manager and
        // lifecycle, and creates each page only when the pager first needs it.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                Fragment courseRecommendFragment;
                // Chooses by the resource id at that position, not by the position number, so
                // reordering tabTitles reorders the pages without touching this method.
                if (((Number) tabTitles.get(position)).intValue() == R.string.courses) {
                    courseRecommendFragment = new CourseRecommendFragment();
                    List list = tabTitles;
                    // is_guide_course is always false on this branch; guide content comes from the
                    // other branch.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_guide_course", false);
                    // Only when courses is the sole tab: guides off gives size 1 and the flag is
                    // set, while with two tabs the key is left out of the bundle.
                    if (list.size() == 1) {
                        bundle.putBoolean("is_need_padding_top", true);
                    }
                    courseRecommendFragment.setArguments(bundle);
                } else {
                    // Any id other than courses, which in the list built above means
                    // guides_course, gets the guide page.
                    courseRecommendFragment = new GuideCoursesFragment();
                }
                return courseRecommendFragment;
            }
        });
        // The navigator draws the titles and underline inside tabsIndicator; its count and titles
        // come from the same tabTitles list as the pager.
        CommonNavigator navigator = new CommonNavigator(requireActivity());
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY sets the underline to the fixed 40dp width given below, not to the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(DimensionUtilsKt.dpToPx(1));
                indicator.setColors(Integer.valueOf(ClassroomFragment.this.requireContext().getColor(R.color.button2)), Integer.valueOf(Color.parseColor("#746EFF")));
                indicator.setLineHeight(DimensionUtilsKt.dpToPx(2));
                indicator.setLineWidth(DimensionUtilsKt.dpToPx(40));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                DonnerSimplePagerTitleView simplePagerTitleView = new DonnerSimplePagerTitleView(context);
                // The title is resolved from the resource id at index, so it matches the page the
                // adapter built for that same index.
                simplePagerTitleView.setText(ClassroomFragment.this.getResources().getString(((Number) tabTitles.get(index)).intValue()));
                ContextUtilsKt.applyFontTo(simplePagerTitleView);
                simplePagerTitleView.setTextSize(18.0f);
                // The same value pads the left and right edges of every title; top and bottom stay
                // 0.
                int horizontalPadding = 14;
                simplePagerTitleView.setPadding(DimensionUtilsKt.dpToPx(horizontalPadding), 0, DimensionUtilsKt.dpToPx(horizontalPadding), 0);
                simplePagerTitleView.setNormalColor(ClassroomFragment.this.requireContext().getColor(R.color.text_4));
                simplePagerTitleView.setSelectedColor(ClassroomFragment.this.requireContext().getColor(R.color.text_1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Passes the captured index, so each title moves the pager to its own
                        // page.
                        selectTab(ClassroomFragment.this, index, view);
                    }
                });
                return simplePagerTitleView;
            }

            // Moves the pager to the tapped page first, then reports the click to the analytics
            // tracker.
            public final void selectTab(ClassroomFragment this$0, int index, View view) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.binding.viewPager.setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.tabsIndicator.setNavigator(navigator);
        MagicIndicator magicIndicator = binding.tabsIndicator;
        ViewPager2Helper.bind(magicIndicator, binding.viewPager);
        // Posting defers the registration until the pager's message queue runs it, after initTab
        // and onViewCreated have returned.
        binding.viewPager.post(new Runnable() {
            @Override
            public final void run() {
                ClassroomFragment.registerPageCallback(ClassroomFragment.this);
            }
        });
    }

    /**
     * Adds a page-change callback that only logs each selected position; one is registered for
     * each initTab call, through the post above.
     */
    public static final void registerPageCallback(ClassroomFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Logger.Logger.log("onPageSelected position:" + position);
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        CommonGuitarClassroomBinding inflate = CommonGuitarClassroomBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CommonGuitarClassroomBinding commonGuitarClassroomBinding = this.binding;
        CommonGuitarClassroomBinding commonGuitarClassroomBinding2 = null;
        if (commonGuitarClassroomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            commonGuitarClassroomBinding = null;
        }
        commonGuitarClassroomBinding.titleBar.titleText.setText(getString(R.string.classroom));
        CommonGuitarClassroomBinding commonGuitarClassroomBinding3 = this.binding;
        if (commonGuitarClassroomBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            commonGuitarClassroomBinding2 = commonGuitarClassroomBinding3;
        }
        // Icons go into the title bar's icon container in addView order, so the tuner icon ends up
        // before the metronome icon.
        ViewGroup viewGroup = commonGuitarClassroomBinding2.titleBar.iconContainer;
        ImageView imageView = new ImageView(requireContext());
        // Right padding only, spacing each icon from whatever follows it in the container.
        imageView.setPadding(0, 0, DimensionUtilsKt.dpToPx(12), 0);
        imageView.setImageResource(R.drawable.ic_songs_metronome);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ClassroomFragment.openMetronome(ClassroomFragment.this, view2);
            }
        });
        ImageView imageView2 = new ImageView(requireContext());
        imageView2.setPadding(0, 0, DimensionUtilsKt.dpToPx(12), 0);
        imageView2.setImageResource(R.drawable.ic_toobar_tuner);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ClassroomFragment.openTuner(ClassroomFragment.this, view2);
            }
        });
        viewGroup.addView(imageView2);
        viewGroup.addView(imageView);
        // Runs last because initTab also reads binding and expects the title bar to be set up
        // already.
        initTab();
    }

    /**
     * Opens the metronome screen with an explicit intent built from the host activity, then
     * records the click.
     */
    public static final void openMetronome(ClassroomFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0.getActivity(), MetronomeActivity.class);
        this$0.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Starts the tuner through its intent builder, tagging the launch with source
     * "tool_frontpage"; the click is recorded on both the launch path and the early-return path.
     */
    public static final void openTuner(ClassroomFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CommonTunerActivity.Companion companion = CommonTunerActivity.companion;
        Context context = this$0.getContext();
        // getContext() is null when the fragment is not attached to a host; then nothing is
        // launched.
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        companion.createIntentBuilder(context).setSource("tool_frontpage").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
