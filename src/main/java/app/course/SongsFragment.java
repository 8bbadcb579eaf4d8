/*
 * Builds the classroom screen: a title bar with a metronome button, plus a ViewPager2 of three
 * pages joined to a tab navigator. onCreateView must store the binding before onViewCreated, which
 * sets the title, adds the button and calls initTab. initTab gives one list of title ids to both
 * the pager adapter and TabNavigatorAdapter, so page count and order stay in step. The view model
 * is not created here but lazily, through providers that share one store owner.
 */
package app.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.doriff.R;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.songs.viewmodels.SongsViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.FragmentDrumClassroomBinding;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import indicator.ViewPager2Helper;
import adapter.BasePageAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class SongsFragment extends InjectableFragment {
    /**
     * Null until onCreateView assigns it; TabNavigatorAdapter reaches it through getBinding to
     * switch pages.
     */
    public FragmentDrumClassroomBinding binding;

    /**
     * Registers on the pager of the current binding, so each new view gets its own listener.
     */
    private void registerPageListener() {
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener());
    }

    /**
     * Resolved on first access, not at construction.
     */
    public final Lazy viewModel;

    public SongsFragment() {
        // The store, extras and factory producers all share one lazily resolved store owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        // The first argument is the fragment, and the store, extras and factory are resolved from
        // the shared owner only when the view model is first requested.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SongsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * Static accessor so TabNavigatorAdapter can switch the pager when a tab is clicked.
     */
    public static final FragmentDrumClassroomBinding getBinding(SongsFragment fragment) {
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentDrumClassroomBinding inflate = FragmentDrumClassroomBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Must happen before onViewCreated, which dereferences the binding without a check.
        binding = inflate;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Title text comes from a resource and is resolved with this fragment's context.
        binding.title.titleText.setText(getString(R.string.classroom));
        ImageView imageView = new ImageView(requireContext());
        // Only right padding, 16dp converted to pixels, keeps the icon off the screen edge.
        imageView.setPadding(0, 0, DimensionUtilsKt.dpToPx(16), 0);
        imageView.setImageResource(R.drawable.ic_songs_metronome);
        imageView.setOnClickListener(v -> openMetronome(this, v));
        binding.title.titleMenuLayout.addView(imageView);

        // Runs last, once the title and binding are set up.
        initTab();
    }

    /**
     * Opens MetronomeActivity from the host activity, then reports the click to the analytics
     * helper.
     */
    private static final void openMetronome(SongsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.getActivity(), MetronomeActivity.class);
        fragment.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void initTab() {
        // Holds string resource ids, not strings; list order sets tab order, so positions are 0
        // courses, 1 practice, 2 guides_course.
        List tabTitles = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.string.courses), Integer.valueOf(R.string.practice), Integer.valueOf(R.string.guides_course)});
        binding.viewPager.setAdapter(new BasePageAdapter(this) {
            @Override
            public int getItemCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Maps guides_course to GuideCoursesFragment and practice to DrumCoursesFragment2.
                // Any other title, here only courses, gets DrumCoursesFragment.
                int tabTitle = ((Number) tabTitles.get(position)).intValue();
                // Example: position 0 holds courses, fails both checks and falls through to a
                // DrumCoursesFragment.
                if (tabTitle != R.string.guides_course) {
                    if (tabTitle != R.string.practice) {
                        Fragment f = new DrumCoursesFragment();
                        Bundle args = new Bundle();
                        // The type argument is the page position, so the courses tab gets 0.
                        args.putInt("type", position);
                        f.setArguments(args);
                        return f;
                    } else {
                        return new DrumCoursesFragment2();
                    }
                } else {
                    return new GuideCoursesFragment();
                }
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        // A pivot of 0.25 is passed to the navigator's scroll pivot setting.
        commonNavigator.setScrollPivotX(0.25f);
        // Shares the same tabTitles list as the pager adapter, so both report the same count.
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(tabTitles, this);
        commonNavigator.setAdapter(adapter);
        binding.tabs.setNavigator(commonNavigator);
        // Links the tab indicator to the pager so each follows the other.
        ViewPager2Helper.bind(binding.tabs, binding.viewPager);
        // Posting delays registration until the pager's queued work runs, so the listener only
        // sees selections after this setup finishes.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                registerPageListener();
            }
        });
    }
}
