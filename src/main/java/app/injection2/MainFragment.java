/*
 * Hosts the main tabbed screen: a bottom bar with songs, connections and profile tabs over a
 * ViewPager2 that cannot be swiped. The selected tab lives in the index LiveData of an
 * activity-scoped MainViewModel. Tab clicks write that index, and an observer on the view
 * lifecycle pushes each change back into the bar's selection. The index is saved to, and restored
 * from, the "tab_index" bundle key. After the tabs are set up, onViewCreated also places a
 * HomeFragment in the container and adds a view-less CommandDispatcher of type FREE_GUITAR under
 * the "auto_connect" tag once. Everything in onViewCreated needs the binding that onCreateView
 * sets.
 */
package app.injection2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainTabsBinding;
import app.guitar.control.HomeFragment;
import app.scan.CommandDispatcher;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

public class MainFragment extends HiltBaseFragmentG {
    public static final CompanionHolder Companion = new CompanionHolder();
    public static final int STABILITY = 8;
    /**
     * Set in onCreateView; each later read checks it and throws an uninitialized-property
     * exception if it was never set.
     */
    public MainTabsBinding binding;
    /**
     * Cleared by the first logNavigation call and never set back to true in this class.
     */
    public boolean firstNavigation = true;
    /**
     * Resolved on first use from the host activity's store, with the activity's default factory
     * and extras. The tab index therefore outlives this fragment's views and is shared with any
     * other user of the activity's MainViewModel.
     */
    public final Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreProvider(this), new ActivityExtrasProvider(null, this), new ActivityFactoryProvider(this));
    /**
     * Created once per fragment instance and put into R.id.container by replace on each
     * onViewCreated.
     */
    public final HomeFragment homeFragment = new HomeFragment();

    public static final class CompanionHolder {
        public CompanionHolder() {
        }
    }

    public static final MainTabsBinding access$getBinding$p(MainFragment mainFragment) {
        return mainFragment.binding;
    }

    public static final MainViewModel access$getViewModel(MainFragment mainFragment) {
        return mainFragment.getViewModel();
    }

    public static final void access$logNavigation(MainFragment mainFragment, String pageName) {
        mainFragment.logNavigation(pageName);
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    private final void logNavigation(String pageName) {
        if (this.firstNavigation) {
            this.firstNavigation = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        MainTabsBinding inflate = MainTabsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The value is null if the index was never set, and then tab 0 is saved.
        Integer tabIndex = (Integer) getViewModel().getIndexLiveData().getValue();
        bundle.putInt("tab_index", tabIndex == null ? 0 : tabIndex.intValue());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        MainTabsBinding fragmentDeviceMainBinding = this.binding;
        MainTabsBinding fragmentDeviceMainBinding2 = null;
        if (fragmentDeviceMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding = null;
        }
        // Tabs are registered in the order songs, connections, profile. Positions 0, 1 and 2 match
        // the indices the click handlers write, and each entry carries the factory that builds its
        // page.
        fragmentDeviceMainBinding.bottomBar.setMenus(new BottomBar.MenuItem(R.drawable.ic_songs, R.string.songs, SongsPageFactory.INSTANCE, false, null, new SongsTabClickHandler()), new BottomBar.MenuItem(R.drawable.ic_connections2, R.string.connections, ConnectionPageFactory.INSTANCE, false, null, new ConnectionTabClickHandler()), new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, ProfilePageFactory.INSTANCE, false, null, new ProfileTabClickHandler()));
        MainTabsBinding fragmentDeviceMainBinding3 = this.binding;
        if (fragmentDeviceMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding3 = null;
        }
        BottomBar bottomBar = fragmentDeviceMainBinding3.bottomBar;
        MainTabsBinding fragmentDeviceMainBinding4 = this.binding;
        if (fragmentDeviceMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding4 = null;
        }
        ViewPager2 viewPager2 = fragmentDeviceMainBinding4.pages;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "pages");
        bottomBar.setViewPager(viewPager2);
        MainTabsBinding fragmentDeviceMainBinding5 = this.binding;
        if (fragmentDeviceMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding5 = null;
        }
        ViewPager2 viewPager22 = fragmentDeviceMainBinding5.pages;
        // With swiping off, the user cannot change the page by dragging the pager.
        viewPager22.setUserInputEnabled(false);
        // Because it is tied to the view lifecycle owner, the observer is dropped when the view is
        // destroyed and added again for the next view.
        getViewModel().getIndexLiveData().observe(getViewLifecycleOwner(), new ObserverWrapper(new TabIndexObserver()));
        // Saved state restores the tab, and a fresh start uses 0. For example, leaving with
        // profile selected saves 2, and recreation restores 2.
        int tabIndex = bundle != null ? bundle.getInt("tab_index", 0) : 0;
        Logger.INSTANCE.log("onCreate: tabIndex is " + tabIndex);
        // This overwrites whatever index the activity-scoped view model still held. Without a
        // bundle, an earlier 2 becomes 0.
        getViewModel().getIndexLiveData().setValue(Integer.valueOf(tabIndex));
        MainTabsBinding fragmentDeviceMainBinding6 = this.binding;
        if (fragmentDeviceMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentDeviceMainBinding2 = fragmentDeviceMainBinding6;
        }
        List<View> menus = fragmentDeviceMainBinding2.bottomBar.getMenus();
        // The click is only simulated when the bar has a view at that position; a missing menu
        // list or a too-large index leaves the selection unchanged.
        if (menus != null && menus.size() > tabIndex) {
            menus.get(tabIndex).performClick();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        HomeFragment homeFragment2 = this.homeFragment;
        // replace removes any fragment already in the container, so repeated onViewCreated calls
        // do not stack HomeFragments. commitAllowingStateLoss lets the commit go ahead after state
        // has been saved, at the cost of it being lost on restore.
        transaction.replace(R.id.container, homeFragment2).commitAllowingStateLoss();
        FragmentTransaction autoConnectTransaction = getChildFragmentManager().beginTransaction();
        Fragment commandDispatcher = new CommandDispatcher();
        Bundle bundle2 = new Bundle();
        // This is the same string FreeGuitarPage reports as its entrance name.
        bundle2.putString("type", "FREE_GUITAR");
        commandDispatcher.setArguments(bundle2);
        // Added under a tag without a container, so it has no view. It is added only when no
        // dispatcher with that tag is already present.
        if (getChildFragmentManager().findFragmentByTag("auto_connect") == null) {
            autoConnectTransaction.add(commandDispatcher, "auto_connect").commitAllowingStateLoss();
        }
    }

    /**
     * Songs tab handler: it writes index 0 and logs the navigation, and invoke only adapts onClick
     * to Function1 and returns Unit.
     */
    public final class SongsTabClickHandler extends Lambda<Unit> implements Function1<BottomBar.MenuItem, Unit> {
        public SongsTabClickHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(BottomBar.MenuItem menuItem) {
            onClick(menuItem);
            return Unit.INSTANCE;
        }

        public final void onClick(BottomBar.MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(menuItem, "it");
            MainFragment.this.getViewModel().getIndexLiveData().setValue(0);
            MainFragment.this.logNavigation("songs");
        }
    }

    /**
     * Connections tab handler; it writes index 1, which matches its position as the second menu
     * item.
     */
    public final class ConnectionTabClickHandler extends Lambda<Unit> implements Function1<BottomBar.MenuItem, Unit> {
        public ConnectionTabClickHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(BottomBar.MenuItem menuItem) {
            onClick(menuItem);
            return Unit.INSTANCE;
        }

        public final void onClick(BottomBar.MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(menuItem, "it");
            MainFragment.this.getViewModel().getIndexLiveData().setValue(1);
            MainFragment.this.logNavigation("connection");
        }
    }

    /**
     * Profile tab handler; besides writing index 2, it clears the host window's status bar color.
     */
    public final class ProfileTabClickHandler extends Lambda<Unit> implements Function1<BottomBar.MenuItem, Unit> {
        public ProfileTabClickHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(BottomBar.MenuItem menuItem) {
            onClick(menuItem);
            return Unit.INSTANCE;
        }

        public final void onClick(BottomBar.MenuItem menuItem) {
            Window window;
            Intrinsics.checkNotNullParameter(menuItem, "it");
            MainFragment.this.getViewModel().getIndexLiveData().setValue(2);
            Activity activity = null;
            FragmentActivity activity2 = MainFragment.this.getActivity();
            if (activity2 instanceof DonnerActivity) {
                activity = activity2;
            }
            DonnerActivity donnerActivity = (DonnerActivity) activity;
            // The status bar is set to color 0 only when the host is a DonnerActivity that has a
            // window. Any other host, or a null getActivity while detached, skips this step.
            if (donnerActivity != null && (window = donnerActivity.getWindow()) != null) {
                window.setStatusBarColor(0);
            }
            MainFragment.this.logNavigation("profile");
        }
    }

    /**
     * Observer body for the index LiveData, which moves the bottom bar's selected item to each new
     * index.
     */
    private final class TabIndexObserver extends Lambda<Unit> implements Function1<Integer, Unit> {
        public TabIndexObserver() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(Integer index) {
            selectTab(index);
            return Unit.INSTANCE;
        }

        public final void selectTab(Integer index) {
            MainTabsBinding access$getBinding$p = MainFragment.access$getBinding$p(MainFragment.this);
            if (access$getBinding$p == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                access$getBinding$p = null;
            }
            BottomBar bottomBar = access$getBinding$p.bottomBar;
            // A null index throws here. This fragment only writes non-null values, and any other
            // writer to the shared LiveData must do the same.
            Intrinsics.checkNotNull(index);
            bottomBar.setSelected(index.intValue());
        }
    }
}
