/*
 * Hosts the main screen: a four-tab bottom bar bound to a ViewPager2, plus a child content
 * fragment placed in the container view. Tab selection flows through the activity-scoped
 * MainViewModel's index LiveData: menu listeners, event-bus messages and banner handlers write it,
 * and an observer mirrors it back into the bottom bar. onCreateView must run before onViewCreated,
 * which reads the binding, checks sign-in, wires the menus and bus observers, restores the saved
 * tab and registers with DeviceManager; onDestroy unregisters. The current index survives
 * recreation under "tab_index".
 */
package com.garlavio.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainTabsBinding;
import app.config.AppPreferences.SharedPrefsHolder;
import app.config.UserSession;
import course.MainTabs;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Banners;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;

import config.EnvironmentConfig;

import kotlin.Lazy;
import kotlin.Unit;

import logging.Logger;

public final class HomeFragment
extends HiltFragment
implements DeviceListener {
    public static final int STABILITY = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * Builds MainViewModel lazily on the first getValue, using the activity's store, extras and
     * factory, so every fragment of this activity that asks the same way gets one shared instance.
     * Reading it before the fragment is attached makes requireActivity throw.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));
    public boolean firstNavigation = true;
    public MainTabsBinding binding;
    /**
     * Created once with this fragment and put into R.id.container by onViewCreated; a recreated
     * view gets this same instance again.
     */
    public final app.guitar.control.HomeFragment contentFragment;
    /**
     * Its callback, onJoinResult, runs for every result, whatever the result code.
     */
    public final ActivityResultLauncher joinResultLauncher;

    public HomeFragment() {
        app.guitar.control.HomeFragment homeFragment = new app.guitar.control.HomeFragment();
        this.contentFragment = homeFragment;
        // Registered in the constructor because AndroidX requires activity-result launchers to be
        // registered before the fragment is created.
        ActivityResultLauncher launcher =
                this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onJoinResult(this, (ActivityResult) result));
        Intrinsics.checkExpressionValueIsNotNull(launcher, "registerForActivityResult(...)");
        this.joinResultLauncher = launcher;
    }

    /**
     * Accessor used by the lambdas: returns the binding, or throws
     * UninitializedPropertyAccessException if onCreateView has not set it yet.
     */
    public static final MainTabsBinding getBinding(HomeFragment fragment) {
        MainTabsBinding fragmentDeviceMainBinding = fragment.binding;
        if (fragmentDeviceMainBinding != null) {
            return fragmentDeviceMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final MainViewModel viewModelOf(HomeFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void logTab(HomeFragment fragment, String tabName) {
        fragment.logNavigation(tabName);
    }

    /**
     * Shows the welcome toast for 2000 ms and reloads user info through the view model; the
     * ActivityResult itself is not inspected.
     */
    public static final void onJoinResult(HomeFragment fragment, ActivityResult it) {
        ToastUtils.show(fragment, R.string.welcome_to_join_us, 2000);
        fragment.getViewModel().refreshUserInfo();
    }

    /**
     * Each call goes through the Lazy delegate, which creates the view model only once.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel)this.viewModelDelegate.getValue();
    }

    public final void logNavigation(String tabName) {
        if (this.firstNavigation) {
            this.firstNavigation = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Kept in a field because onViewCreated and the index observer read the binding after this
        // method returns.
        MainTabsBinding fragmentDeviceMainBinding = MainTabsBinding.inflate(inflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(fragmentDeviceMainBinding, "inflate(...)");
        this.binding = fragmentDeviceMainBinding;
        MainTabsBinding fragmentDeviceMainBinding2 = this.binding;
        if (fragmentDeviceMainBinding2 != null) {
            return fragmentDeviceMainBinding2.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isSucceed) {
    }
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Hands the change to the interface's default implementation instead of handling it here.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters even when onViewCreated returned early for a signed-out user and never
        // registered.
        DeviceManager.INSTANCE.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        // If the index LiveData has no value yet, 0 is saved, so the first tab is restored.
        Integer index = this.getViewModel().getIndexLiveData().getValue();
        outState.putInt("tab_index", index != null ? index.intValue() : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int tabIndex;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A signed-out user gets no tab setup: the host activity is finished and a sign-in screen
        // is started instead.
        if (!UserSession.INSTANCE.isLoggedIn()) {
            FragmentUtilsKt.finishHostActivity(this);
            Intent intent = new Intent();
            FragmentActivity it = this.getActivity();
            // Without a host activity no Intent target can be set, so nothing is started.
            if (it == null) {
                return;
            }

            FragmentActivity fragmentActivity = it;
            // The region check decides which sign-in activity opens; the Intent carries only the
            // class.
            Class<?> cls = EnvironmentConfig.INSTANCE.isChina() ? SignInCNActivity.class : SignInActivity.class;
            intent.setClass((Context)fragmentActivity, cls);
            this.startActivity(intent);
            return;
        }
        MainTabsBinding fragmentDeviceMainBinding = this.binding;
        if (fragmentDeviceMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        BottomBar bottomBar = fragmentDeviceMainBinding.bottomBar;
        // Each menu listener writes its tab index to the view model, which the index observer
        // mirrors into the bottom bar. It also darkens the status bar of a DonnerActivity host and
        // logs the tab name.
        Function1<BottomBar.MenuItem, Unit> songsMenuListener = item -> {
            viewModelOf(this).getIndexLiveData().setValue(MainTabs.INSTANCE.songs());
            FragmentActivity activity = this.getActivity();
            DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            logTab(this, "songs");
            return Unit.INSTANCE;
        };
        Function1<BottomBar.MenuItem, Unit> classroomMenuListener = item -> {
            viewModelOf(this).getIndexLiveData().setValue(MainTabs.INSTANCE.classroom());
            FragmentActivity activity = this.getActivity();
            DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            logTab(this, "classroom");
            return Unit.INSTANCE;
        };
        Function1<BottomBar.MenuItem, Unit> connectionsMenuListener = item -> {
            viewModelOf(this).getIndexLiveData().setValue(MainTabs.INSTANCE.connections());
            FragmentActivity activity = this.getActivity();
            DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            logTab(this, "connection");
            return Unit.INSTANCE;
        };
        // The profile tab sets the window's status bar colour to 0, fully transparent in ARGB,
        // instead of calling setStatusBarDark; a host that is not a DonnerActivity leaves the
        // window untouched.
        Function1<BottomBar.MenuItem, Unit> profileMenuListener = item -> {
            viewModelOf(this).getIndexLiveData().setValue(MainTabs.INSTANCE.profile());
            FragmentActivity activity = this.getActivity();
            Window window = null;
            Activity hostActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
            if (hostActivity != null) {
                window = hostActivity.getWindow();
            }
            if (window != null) {
                window.setStatusBarColor(0);
            }
            logTab(this, "profile");
            return Unit.INSTANCE;
        };
        // Array position matters, because the restored tab index below picks the menu view to
        // click by position.
        BottomBar.MenuItem[] menuItemArray = new BottomBar.MenuItem[]{new BottomBar.MenuItem(R.drawable.ic_songs, R.string.songs_lib, SongsTabFactory.INSTANCE, false, null, songsMenuListener), new BottomBar.MenuItem(R.drawable.ic_tab_classroom, R.string.classroom, ClassroomTabFactory.INSTANCE, false, null, classroomMenuListener), new BottomBar.MenuItem(R.drawable.ic_connections2, R.string.connections, ConnectionsTabFactory.INSTANCE, false, null, connectionsMenuListener), new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, ProfileTabFactory.INSTANCE, false, null, profileMenuListener)};
        bottomBar.setMenus(menuItemArray);
        MainTabsBinding fragmentDeviceMainBinding2 = this.binding;
        if (fragmentDeviceMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        BottomBar bottomBar2 = fragmentDeviceMainBinding2.bottomBar;
        MainTabsBinding fragmentDeviceMainBinding3 = this.binding;
        if (fragmentDeviceMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewPager2 viewPager2 = fragmentDeviceMainBinding3.pages;
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "pages");
        bottomBar2.setViewPager(viewPager2);
        MainTabsBinding fragmentDeviceMainBinding4 = this.binding;
        if (fragmentDeviceMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Swiping between pages is turned off, so the user cannot change page by gesture.
        fragmentDeviceMainBinding4.pages.setUserInputEnabled(false);
        // The event-bus observers follow the fragment's own lifecycle, while the index observer
        // below uses the view lifecycle owner and is removed when the view is destroyed.
        LifecycleOwner lifecycleOwner = this;
        LiveEventBus.<Banners.Banner>get("banner_beginner_clicked").observe(lifecycleOwner, banner -> onBeginnerBanner(this, banner));
        LiveEventBus.get("go_to_main_profile").observe(lifecycleOwner, event -> onProfileRequested(this, event));
        LiveEventBus.<Banners.Banner>get("banner_topics_clicked").observe(lifecycleOwner, banner -> onTopicsBanner(this, banner));
        LiveEventBus.get("drum_to_connections_tab").observe(lifecycleOwner, event -> onConnectionsTabRequested(this, event));
        // Keeps the bottom bar's selection in step with the index LiveData, whichever source wrote
        // it.
        Function1<Integer, Unit> indexListener = index -> {
            MainTabsBinding currentBinding = getBinding(this);
            BottomBar selectedBar = currentBinding.bottomBar;
            selectedBar.setSelected(index.intValue());
            return Unit.INSTANCE;
        };
        // Registered before the index is set below, so it receives the restored value; LiveData
        // delivers it once the view lifecycle reaches started.
        this.getViewModel().getIndexLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(indexListener));
        // Example: after recreation with 2 saved under "tab_index", tabIndex is 2; a fresh start
        // or a missing key gives 0.
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tab_index", 0);
        } else {
            tabIndex = 0;
        }
        int tabIndex2 = tabIndex;
        Logger.Companion.log("onCreate: tabIndex is " + tabIndex2);
        this.getViewModel().getIndexLiveData().setValue(tabIndex2);
        MainTabsBinding fragmentDeviceMainBinding5 = this.binding;
        if (fragmentDeviceMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        List<View> menus = fragmentDeviceMainBinding5.bottomBar.getMenus();
        // The bounds check guards get: with four menus, a saved index of 3 clicks the last view,
        // while 4 or more skips the click and leaves only the LiveData value.
        if (menus != null && menus.size() > tabIndex2) {
            menus.get(tabIndex2).performClick();
        }
        LiveEventBus.get("go_to_main_connect").observe(lifecycleOwner, event -> onConnectRequested(this, event));
        // commitAllowingStateLoss lets the transaction go ahead even after the fragment's state
        // was saved, at the cost of losing that change on restore.
        this.getChildFragmentManager().beginTransaction().replace(R.id.container, this.contentFragment).commitAllowingStateLoss();
        // Registration happens only on the signed-in path; onDestroy removes it.
        DeviceManager.INSTANCE.registerListener(this);
    }

    public static final void onConnectRequested(HomeFragment fragment, Object event) {
        // Only switch tabs while the fragment is still usable
        if ((HomeFragment) FragmentUtilsKt.aliveFragmentOrNull(fragment) != null) {
            // postValue hands the update to the main thread, unlike the setValue in the other
            // handlers, which must already run there.
            viewModelOf(fragment).getIndexLiveData().postValue(MainTabs.INSTANCE.connections());
        }
    }

    /**
     * Switches to the profile tab when a "go_to_main_profile" event arrives; the event payload is
     * ignored.
     */
    public static final void onProfileRequested(HomeFragment fragment, Object event) {
        viewModelOf(fragment).getIndexLiveData().setValue(MainTabs.INSTANCE.profile());
    }

    /**
     * Handles a topics banner click by picking the first stored instrument that offers Advanced
     * lessons, saving it as the selected instrument and setting tab index 1. A missing
     * "instruments" entry, a JSON null or no match leaves everything unchanged.
     */
    public static final void onTopicsBanner(HomeFragment fragment, Banners.Banner banner) {
        List<Instrument> list;
        MMKV mMKV = SharedPrefsHolder.INSTANCE.getMMKV();
        String stringData = mMKV.getString("instruments", null);
        // Gson turns the stored JSON into a list; malformed text makes fromJson throw
        // JsonSyntaxException.
        list = stringData != null ? new Gson().fromJson((String)stringData, new AdvancedInstrumentListType().getType()) : null;
        if (list != null) {
            List<Instrument> instruments = list;
            Instrument matched = null;
            // Takes the first match in stored order; an instrument whose lesson type list is null
            // counts as no match.
            for (Instrument element : instruments) {
                Instrument candidate = element;
                List<String> lessonTypeList = candidate.getLessonTypeList();
                if ((lessonTypeList != null ? lessonTypeList.contains("Advanced") : false)) {
                    matched = element;
                    break;
                }
            }
            if (matched != null) {
                Instrument instrument = matched;
                MMKV mMKV2 = SharedPrefsHolder.INSTANCE.getMMKV();
                // Saving the id under "instrument_id_selected" keeps the choice in MMKV, while
                // deviceModeLiveData notifies current observers.
                mMKV2.putString("instrument_id_selected", instrument.getInstrumentId());
                viewModelOf(fragment).getDeviceModeLiveData().setValue(instrument);
                viewModelOf(fragment).getIndexLiveData().setValue(1);
            }
        }
    }

    /**
     * Switches to the connections tab on a "drum_to_connections_tab" event, without the alive
     * check that onConnectRequested makes.
     */
    public static final void onConnectionsTabRequested(HomeFragment fragment, Object event) {
        viewModelOf(fragment).getIndexLiveData().setValue(MainTabs.INSTANCE.connections());
    }

    /**
     * Same lookup as onTopicsBanner, but it matches "Beginner" and also logs the chosen instrument
     * id.
     */
    public static final void onBeginnerBanner(HomeFragment fragment, Banners.Banner banner) {
        List<Instrument> list;
        MMKV mMKV = SharedPrefsHolder.INSTANCE.getMMKV();
        String stringData = mMKV.getString("instruments", null);
        // Example: with instruments A (Advanced) and B (Beginner, Advanced) stored in that order,
        // this picks B, while onTopicsBanner picks A.
        list = stringData != null ? new Gson().fromJson((String)stringData, new BeginnerInstrumentListType().getType()) : null;
        if (list != null) {
            List<Instrument> instruments = list;
            Instrument matched = null;
            for (Instrument element : instruments) {
                Instrument candidate = element;
                List<String> lessonTypeList = candidate.getLessonTypeList();
                if ((lessonTypeList != null ? lessonTypeList.contains("Beginner") : false)) {
                    matched = element;
                    break;
                }
            }
            if (matched != null) {
                Instrument instrument = matched;
                Logger.Companion.log("Beginner:" + instrument.getInstrumentId());
                MMKV mMKV2 = SharedPrefsHolder.INSTANCE.getMMKV();
                mMKV2.putString("instrument_id_selected", instrument.getInstrumentId());
                viewModelOf(fragment).getDeviceModeLiveData().setValue(instrument);
                viewModelOf(fragment).getIndexLiveData().setValue(1);
            }
        }
    }

    /**
     * Holds no state; the marker constructor only calls the no-argument one.
     */
    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
