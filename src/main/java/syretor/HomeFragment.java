/*
 * Hosts the main screen: a bottom bar with four tabs (songs, classroom, connections, profile) on
 * top of a ViewPager2. The current tab lives in the index LiveData of a MainViewModel that is
 * shared with the host activity. Tab clicks, LiveEventBus events and banner clicks write that
 * index, and an observer copies every new value onto the bottom bar selection. onViewCreated does
 * all the wiring, or sends users who are not signed in to a sign-in page instead. The index is
 * saved across recreation, and the fragment stays registered with DeviceManager as a device
 * listener until onDestroy.
 */
package syretor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MainTabsBinding;
import app.config.AppPreferences;
import app.config.UserSession;
import course.MainTabs;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import config.EnvironmentConfig;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Banners;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

public final class HomeFragment extends BasePageFragment implements DeviceListener {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set in onCreateView. Every later read checks it and throws an uninitialized-property
     * exception if onCreateView has not run yet.
     */
    public MainTabsBinding binding;
    /**
     * Resolved on the first getViewModel call. All three providers use the host activity, so the
     * activity and its other fragments see this same MainViewModel and its tab index.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Registered in the constructor because result launchers must be registered while the fragment
     * is being created. Every result it delivers goes to onLaunchResult.
     */
    public final ActivityResultLauncher activityLauncher;
    public boolean firstNavigation = true;
    /**
     * Created together with this fragment and placed into R.id.container at the end of
     * onViewCreated. The same instance is used again if the view is recreated.
     */
    public final app.guitar.control.HomeFragment tabsFragment = new app.guitar.control.HomeFragment();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public HomeFragment() {
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
            @Override // androidx.activity.result.ActivityResultCallback
            public final void onActivityResult(Object obj) {
                onLaunchResult(HomeFragment.this, (ActivityResult) obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.activityLauncher = registerForActivityResult;
    }

    /**
     * The first call builds the view model through the lazy. Because the providers call
     * requireActivity, this throws if the fragment is not attached.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    private final void logNavigation(String str) {
        if (this.firstNavigation) {
            this.firstNavigation = false;
        }
    }

    /**
     * Runs for every result of activityLauncher, whatever the result code. It shows the welcome
     * toast with duration argument 2000, then asks the view model to reload user info.
     */
    public static final void onLaunchResult(HomeFragment homeFragment, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        ToastUtils.show(homeFragment, R.string.welcome_to_join_us, 2000);
        homeFragment.getViewModel().refreshUserInfo();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        MainTabsBinding inflate = MainTabsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    /**
     * Click handler for the first menu item. It sets the shared index to the songs position, and
     * the index observer then reflects that onto the bottom bar. It darkens the status bar only
     * when the host is a DonnerActivity; any other host is left as it is.
     */
    public static final void onSongsTabClicked(HomeFragment homeFragment, BottomBar.MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        homeFragment.getViewModel().getIndexLiveData().setValue(MainTabs.Companion.getSongsIndex());
        FragmentActivity activity = homeFragment.getActivity();
        DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
        if (donnerActivity != null) {
            donnerActivity.setStatusBarDark();
        }
        homeFragment.logNavigation("songs");
    }

    /**
     * Same flow as the songs handler, using the classroom index.
     */
    public static final void onClassroomTabClicked(HomeFragment homeFragment, BottomBar.MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        homeFragment.getViewModel().getIndexLiveData().setValue(MainTabs.Companion.getClassroomIndex());
        FragmentActivity activity = homeFragment.getActivity();
        DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
        if (donnerActivity != null) {
            donnerActivity.setStatusBarDark();
        }
        homeFragment.logNavigation("classroom");
    }

    /**
     * Same flow as the songs handler, using the connection index.
     */
    public static final void onConnectionTabClicked(HomeFragment homeFragment, BottomBar.MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        homeFragment.getViewModel().getIndexLiveData().setValue(MainTabs.Companion.getConnectionIndex());
        FragmentActivity activity = homeFragment.getActivity();
        DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
        if (donnerActivity != null) {
            donnerActivity.setStatusBarDark();
        }
        homeFragment.logNavigation("connection");
    }

    /**
     * Body of the index observer: copies each new index onto the bottom bar selection. A null
     * index fails checkNotNull, so every writer must supply a non-null Integer. A missing binding
     * throws before that.
     */
    public static final Unit onTabIndexChanged(HomeFragment homeFragment, Integer num) {
        MainTabsBinding fragmentDeviceMainBinding = homeFragment.binding;
        if (fragmentDeviceMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding = null;
        }
        BottomBar bottomBar = fragmentDeviceMainBinding.bottomBar;
        Intrinsics.checkNotNull(num);
        bottomBar.setSelected(num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other tab handlers, this one sets the window status bar colour to 0, which is
     * fully transparent, instead of darkening it. A host that is not a DonnerActivity has no
     * window to change, so nothing happens.
     */
    public static final void onProfileTabClicked(HomeFragment homeFragment, BottomBar.MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        homeFragment.getViewModel().getIndexLiveData().setValue(MainTabs.Companion.getProfileIndex());
        FragmentActivity activity = homeFragment.getActivity();
        Window window = null;
        DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
        if (donnerActivity != null) {
            window = donnerActivity.getWindow();
        }
        if (window != null) {
            window.setStatusBarColor(0);
        }
        homeFragment.logNavigation("profile");
    }

    /**
     * Selects the first stored instrument whose lesson types include Beginner. The instruments
     * JSON is read from MMKV. A missing key, a null parse result or no match all return quietly,
     * while malformed JSON makes Gson throw. On a match, the id is persisted as the selected
     * instrument, the instrument goes to the device-mode LiveData and the index is set to 1.
     * Example: the list [A with [Advanced], B with [Beginner, Advanced]] selects B.
     */
    public static final void onBeginnerBannerClicked(HomeFragment homeFragment, Banners.Banner banner) {
        String string;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        Object obj = null;
        if ((string = mmkv.getString("instruments", null)) == null) {
            return;
        }
        Gson gson = new Gson();
        List list = (List) gson.fromJson(string, new BeginnerInstrumentsType().getType());
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // An instrument with a null lesson type list is skipped rather than failing the
                // search.
                List<String> lessonTypeList = ((Instrument) next).getLessonTypeList();
                if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                    obj = next;
                    break;
                }
            }
            Instrument instrument = (Instrument) obj;
            if (instrument != null) {
                Logger.LogWriter logger = Logger.INSTANCE;
                logger.debug("Beginner:" + instrument.getInstrumentId());
                AppPreferences.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                homeFragment.getViewModel().getDeviceModeLiveData().setValue(instrument);
                homeFragment.getViewModel().getIndexLiveData().setValue(1);
            }
        }
    }

    /**
     * Same lookup as the beginner banner handler, but it matches Advanced and writes no debug log.
     */
    public static final void onTopicsBannerClicked(HomeFragment homeFragment, Banners.Banner banner) {
        String string;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        Object obj = null;
        if ((string = mmkv.getString("instruments", null)) == null) {
            return;
        }
        Gson gson = new Gson();
        List list = (List) gson.fromJson(string, new AdvancedInstrumentsType().getType());
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                List<String> lessonTypeList = ((Instrument) next).getLessonTypeList();
                if (lessonTypeList != null && lessonTypeList.contains("Advanced")) {
                    obj = next;
                    break;
                }
            }
            Instrument instrument = (Instrument) obj;
            if (instrument != null) {
                AppPreferences.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                homeFragment.getViewModel().getDeviceModeLiveData().setValue(instrument);
                homeFragment.getViewModel().getIndexLiveData().setValue(1);
            }
        }
    }

    /**
     * Jumps to the connections index with setValue. This is allowed because LiveData observers,
     * including LiveEventBus ones, are called on the main thread.
     */
    public static final void onDrumToConnectionsTab(HomeFragment homeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.getViewModel().getIndexLiveData().setValue(MainTabs.Companion.getConnectionIndex());
    }

    /**
     * Touches the view model only when aliveFragmentOrNull returns non-null. It uses postValue, so
     * the index change is queued to the main thread instead of being applied at once.
     */
    public static final void onGoToMainConnect(HomeFragment homeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (((HomeFragment) FragmentUtilsKt.aliveFragmentOrNull(homeFragment)) != null) {
            homeFragment.getViewModel().getIndexLiveData().postValue(MainTabs.Companion.getConnectionIndex());
        }
    }

    /**
     * Moves to the profile index when the go_to_main_profile event fires.
     */
    public static final void onGoToMainProfile(HomeFragment homeFragment, Object obj) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.getViewModel().getIndexLiveData().setValue(MainTabs.Companion.getProfileIndex());
    }

    @Override // app.transfer.DeviceListener
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Unregisters from DeviceManager, pairing with addDeviceListener at the end of
        // onViewCreated, so the singleton stops calling back into a destroyed fragment.
        super.onDestroy();
        DeviceManager.INSTANCE.removeDeviceListener(this);
    }

    @Override // app.transfer.DeviceListener
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean connected) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Integer value;
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Stores the current index under tab_index, writing 0 if the index was never set, so
        // onViewCreated can reopen the same tab. Example: an index of 2 is saved as 2 and restored
        // as 2.
        super.onSaveInstanceState(bundle);
        String str = "tab_index";
        value = (Integer) getViewModel().getIndexLiveData().getValue();
        bundle.putInt(str, value == null ? 0 : value.intValue());
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without a signed-in user, open the sign-in page for the current region instead of the tabs.
        if (!UserSession.INSTANCE.isLoggedIn()) {
            // The host activity is finished before sign-in is started. The activity reference is
            // still used to build the intent, and a null activity skips the start altogether.
            FragmentUtilsKt.finishHostActivity(this);
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // China-region builds open SignInCNActivity; every other region opens SignInActivity.
            Class signInActivityClass = EnvironmentConfig.INSTANCE.isChinaRegion() ? SignInCNActivity.class : SignInActivity.class;
            startActivity(new Intent(activity, signInActivityClass));
            return;
        }
        MainTabsBinding fragmentDeviceMainBinding = this.binding;
        if (fragmentDeviceMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding = null;
        }
        BottomBar bottomBar = fragmentDeviceMainBinding.bottomBar;
        // Four items in display order. Each one gets a shared factory that builds its page and a
        // click lambda that routes to the matching handler above.
        BottomBar.MenuItem[] menuItems = new BottomBar.MenuItem[4];
        menuItems[0] = new BottomBar.MenuItem(R.drawable.ic_songs, R.string.songs_lib, SongsTabFactory.INSTANCE, false, null, menuItem -> {
            onSongsTabClicked(this, (BottomBar.MenuItem) menuItem);
            return Unit.INSTANCE;
        });
        menuItems[1] = new BottomBar.MenuItem(R.drawable.ic_tab_classroom, R.string.classroom, ClassroomTabFactory.INSTANCE, false, null, menuItem -> {
            onClassroomTabClicked(this, (BottomBar.MenuItem) menuItem);
            return Unit.INSTANCE;
        });
        menuItems[2] = new BottomBar.MenuItem(R.drawable.ic_connections2, R.string.connections, ConnectionsTabFactory.INSTANCE, false, null, menuItem -> {
            onConnectionTabClicked(this, (BottomBar.MenuItem) menuItem);
            return Unit.INSTANCE;
        });
        menuItems[3] = new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, ProfileTabFactory.INSTANCE, false, null, menuItem -> {
            onProfileTabClicked(this, (BottomBar.MenuItem) menuItem);
            return Unit.INSTANCE;
        });
        bottomBar.setMenus(menuItems);
        MainTabsBinding fragmentDeviceMainBinding2 = this.binding;
        if (fragmentDeviceMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding2 = null;
        }
        BottomBar bottomBar2 = fragmentDeviceMainBinding2.bottomBar;
        MainTabsBinding fragmentDeviceMainBinding3 = this.binding;
        if (fragmentDeviceMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding3 = null;
        }
        ViewPager2 pages = fragmentDeviceMainBinding3.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "pages");
        bottomBar2.setViewPager(pages);
        MainTabsBinding fragmentDeviceMainBinding4 = this.binding;
        if (fragmentDeviceMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding4 = null;
        }
        // With swiping turned off, the user cannot drag the pager, so pages change only through
        // code such as the bottom bar.
        fragmentDeviceMainBinding4.pages.setUserInputEnabled(false);
        // These bus observers are bound to the fragment lifecycle. The index observer below is
        // bound to the view lifecycle instead, so it stops when the view is destroyed and never
        // touches an old binding.
        LiveEventBus.get("banner_beginner_clicked").observe(this, banner -> onBeginnerBannerClicked(this, (Banners.Banner) banner));
        LiveEventBus.get("go_to_main_profile").observe(this, obj -> onGoToMainProfile(this, obj));
        LiveEventBus.get("banner_topics_clicked").observe(this, banner -> onTopicsBannerClicked(this, (Banners.Banner) banner));
        LiveEventBus.get("drum_to_connections_tab").observe(this, obj -> onDrumToConnectionsTab(this, obj));
        LiveData indexLiveData = getViewModel().getIndexLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The lambda is wrapped in FunctionObserver so it can be passed as an Observer. Its
        // equality then follows the wrapped lambda.
        indexLiveData.observe(viewLifecycleOwner, new FunctionObserver(num -> onTabIndexChanged(this, (Integer) num)));
        // Restore the tab saved in onSaveInstanceState.
        int tabIndex;
        if (bundle != null) {
            tabIndex = bundle.getInt("tab_index", 0);
        } else {
            tabIndex = 0;
        }
        Logger.INSTANCE.debug("onCreate: tabIndex is " + tabIndex);
        // The view lifecycle is not yet started here, so the observer registered above receives
        // this value once the view becomes active.
        getViewModel().getIndexLiveData().setValue(tabIndex);
        MainTabsBinding fragmentDeviceMainBinding5 = this.binding;
        if (fragmentDeviceMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding5 = null;
        }
        List<View> menus = fragmentDeviceMainBinding5.bottomBar.getMenus();
        // The click is replayed only when the bar has a view at that position. For example, a
        // saved index of 3 with four menus clicks the fourth view and runs its handler. A null or
        // shorter list leaves only the index set.
        if (menus != null && menus.size() > tabIndex) {
            menus.get(tabIndex).performClick();
        }
        LiveEventBus.get("go_to_main_connect").observe(this, obj -> onGoToMainConnect(this, obj));
        // commitAllowingStateLoss lets this child transaction go through even after state was
        // saved, though such a change may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.container, this.tabsFragment).commitAllowingStateLoss();
        // Called on each onViewCreated and removed only in onDestroy.
        DeviceManager.INSTANCE.addDeviceListener(this);
    }
}
