/*
 * Hosts the two-tab main screen: a bottom bar drives a ViewPager2 whose pages come from
 * ClassroomFactory and ProfileFactory, and the selected index lives in a MainViewModel shared with
 * the host activity. Tab actions write the index, TabIndexObserver pushes it back into the bar's
 * selection, and onSaveInstanceState stores it so onViewCreated can restore it and click the
 * matching menu. onCreateView must set the binding before onViewCreated or the observer run.
 */
package app.main3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainTabsBinding;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;
import kotlin.Lazy;

public class MainFragment extends HiltFragmentV2 {
    public static final Companion Companion = new Companion(null);

    public MainTabsBinding binding;
    /**
     * True until the first tab selection passes through logNavigation, which clears it.
     */
    public boolean firstNavigation = true;

    /**
     * Resolved on the first getValue; store, extras and factory all come from the host activity,
     * so fragments of one activity share one MainViewModel.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new ActivityFactoryProvider(this));

    public MainFragment() {
    }

    private MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    private void logNavigation(String tab) {
        if (firstNavigation) {
            firstNavigation = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MainTabsBinding binding = MainTabsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        return this.binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // An index never set is saved as 0, the classroom tab.
        Integer index = (Integer) getViewModel().getIndexLiveData().getValue();
        if (index == null) {
            index = 0;
        }

        outState.putInt("tab_index", index);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainTabsBinding binding = this.binding;
        MainTabsBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Menu 0 is classroom and menu 1 is profile, matching the indices the tab actions write
        // and the position clicked on restore; each item pairs icon, label, page producer and
        // selection action.
        binding.bottomBar.setMenus(new BottomBar.MenuItem(R.drawable.ic_tab_classroom,
                R.string.classroom, ClassroomFactory.INSTANCE, false, null,
                new ClassroomTabAction()),
                new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, ProfileFactory.INSTANCE, false,
                        null, new ProfileTabAction()));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        BottomBar bottomBar = binding.bottomBar;
        binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        ViewPager2 pages = binding2.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "pages");
        bottomBar.setViewPager(pages);
        binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        // Swiping is off, so users change pages only through the bottom bar.
        binding2.pages.setUserInputEnabled(false);
        LiveData indexLiveData = getViewModel().getIndexLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 tabObserver = new TabIndexObserver();
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and a
        // new view adds its own without piling up.
        indexLiveData.observe(viewLifecycleOwner, new FunctionObserver(tabObserver));
        // A fresh start uses tab 0; after recreation the saved "tab_index" wins, e.g. a saved 1
        // reopens the profile tab.
        int tabIndex = 0;
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tab_index", 0);
        }

        logging.Logger.log("onCreate: tabIndex is " + tabIndex);
        // Setting the index also reaches TabIndexObserver once the view lifecycle is active,
        // selecting that tab in the bar.
        getViewModel().getIndexLiveData().setValue(tabIndex);
        binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        List menus = binding2.bottomBar.getMenus();
        // Clicks only when a menu exists at the index: with two menus, index 1 clicks profile,
        // while 2 or more is ignored.
        if (menus != null && menus.size() > tabIndex) {
            ((View) menus.get(tabIndex)).performClick();
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Keeps the bottom bar's selection in step with the index LiveData.
     */
    private final class TabIndexObserver extends Lambda implements Function1 {
        TabIndexObserver() {
            super(1);
        }

        public final void onTabIndex(Integer it) {
            MainTabsBinding binding = MainFragment.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            BottomBar bottomBar = binding.bottomBar;
            // Throws if the LiveData holds null, so only non-null indices may be posted.
            Intrinsics.checkNotNull(it);
            bottomBar.setSelected(it);
        }

        @Override
        public Object invoke(Object p) {
            this.onTabIndex((Integer) p);
            return Unit.INSTANCE;
        }
    }


    /**
     * Runs when the profile menu is selected: records index 1, calls setStatusBarDark and sets a
     * transparent status bar color when the host is a DonnerActivity, then passes "profile" to
     * logNavigation.
     */
    private final class ProfileTabAction extends Lambda implements Function1 {
        ProfileTabAction() {
            super(1);
        }

        public final void onMenuSelected(BottomBar.MenuItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MainFragment.this.getViewModel().getIndexLiveData().setValue(1);
            // Any other host type counts as absent, so both status bar steps are skipped instead
            // of failing a cast.
            Object activity = MainFragment.this.getActivity();
            if (!(activity instanceof DonnerActivity)) {
                activity = null;
            }

            DonnerActivity donnerActivity = (DonnerActivity) activity;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }

            activity = MainFragment.this.getActivity();
            if (!(activity instanceof DonnerActivity)) {
                activity = null;
            }

            donnerActivity = (DonnerActivity) activity;
            Window window = donnerActivity != null ? donnerActivity.getWindow() : null;
            if (window != null) {
                // Color 0 has every channel at zero, making the status bar fully transparent.
                window.setStatusBarColor(0);
            }

            MainFragment.this.logNavigation("profile");
        }

        @Override
        public Object invoke(Object p) {
            this.onMenuSelected((BottomBar.MenuItem) p);
            return Unit.INSTANCE;
        }
    }



    /**
     * Classroom counterpart of ProfileTabAction: records index 0 and calls setStatusBarDark on a
     * DonnerActivity host, but leaves the status bar color as it is.
     */
    private final class ClassroomTabAction extends Lambda implements Function1 {
        ClassroomTabAction() {
            super(1);
        }

        public final void onMenuSelected(BottomBar.MenuItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            MainFragment.this.getViewModel().getIndexLiveData().setValue(0);
            Object activity = MainFragment.this.getActivity();
            if (!(activity instanceof DonnerActivity)) {
                activity = null;
            }

            DonnerActivity donnerActivity = (DonnerActivity) activity;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }

            MainFragment.this.logNavigation("classroom");
        }

        @Override
        public Object invoke(Object p) {
            this.onMenuSelected((BottomBar.MenuItem) p);
            return Unit.INSTANCE;
        }
    }
}
