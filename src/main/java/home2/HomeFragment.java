/*
 * Hosts the main two-tab screen. A BottomBar drives a ViewPager2 holding a connections page (index
 * 0) and a profile page (index 1), while a guitar control fragment fills R.id.container. The
 * selected tab lives in the index LiveData of the activity-scoped MainViewModel. The menu
 * callbacks, the beginner banner handler and state restoration write that index, and one observer
 * mirrors it into the BottomBar. onViewCreated needs the binding set by onCreateView. The fragment
 * also registers itself with DeviceManager and a ConnectionListener with the message queue, and
 * removes both in onDestroy.
 */
package home2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.device.ble.BleDeviceApi;
import app.device.ble.DeviceEventForwarder;
import app.device.ble.MessageQueueHolder;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Banners;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.config.AppPreferences.SharedPrefsHolder;


import app.binding.MainTabsBinding;

import app.dialog7.TwoButtonDialog;

import app.ext.FragmentUtilsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.transport.DeviceMessageSender;

@SuppressWarnings("all")
public class HomeFragment extends InjectableFragment implements DeviceListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Resolved through viewModelLazy on first use. The instance belongs to the host activity's
     * store, so it survives recreation of this fragment.
     */
    private MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    public boolean isFirstNavigation = true;

    /**
     * Clears isFirstNavigation on the first call from a menu callback. Later calls leave it false.
     */
    private void logNavigation(String pageFrom) {
        if (isFirstNavigation) {
             isFirstNavigation = false;
        }
    }

    public MainTabsBinding binding;
    /**
     * Combines the three providers so that MainViewModel is fetched from the activity's store,
     * using the activity's factory and default extras.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this),
            new ActivityViewModelFactoryProvider(this));
    /**
     * Created once per HomeFragment instance. onViewCreated places this same instance into
     * R.id.container each time it runs.
     */
    public final app.guitar.control.HomeFragment guitarFragment = new app.guitar.control.HomeFragment();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        MainTabsBinding it = MainTabsBinding.inflate(inflater, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        // Stored in the field because onViewCreated and the index observer read the binding from
        // there, not from the view.
        binding = it;
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            it = null;
        }
        return it.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        // Only a connect event for a device whose type is "HUSH" is handled. A disconnect, a null
        // device or any other type is ignored.
        if (connected && kotlin.jvm.internal.Intrinsics.areEqual(device != null ? device.getType() : null, "HUSH")) {
            // The dialog is cancelled only while FragmentUtilsKt.aliveFragmentOrNull returns a
            // fragment. The hardware-info request below runs either way.
            HomeFragment homeFragment = (HomeFragment) FragmentUtilsKt.aliveFragmentOrNull(this);
            if (homeFragment != null) {
                Dialog dialog = this.deviceDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
            }
            DeviceMessageSender server = DeviceManager.INSTANCE.getServer(device);
            // Hardware info is requested only when the server is a BleDeviceApi. Other
            // DeviceMessageSender kinds get no request.
            BleDeviceApi bleDeviceApi = server instanceof BleDeviceApi ? (BleDeviceApi) server : null;
            if (bleDeviceApi != null) {
                bleDeviceApi.requestHardwareInfo();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // A null index is saved as 0. Example: with the profile tab selected, tab_index becomes 1,
        // and onViewCreated reads it back after recreation.
        Integer tabIndex = (Integer) getViewModel().getIndexLiveData().getValue();
        outState.putInt("tab_index", tabIndex != null ? tabIndex.intValue() : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainTabsBinding fragmentDeviceMainBinding = this.binding;
        MainTabsBinding fragmentDeviceMainBinding2 = null;
        if (fragmentDeviceMainBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding = null;
        }
        // Order matters. setMenus defines the tabs before setViewPager binds them to pages, and
        // the restore step below clicks into this menu list. A menu's position equals its tab
        // index: connections is 0 and profile is 1.
        fragmentDeviceMainBinding.bottomBar.setMenus(new BottomBar.MenuItem(R.drawable.ic_connections2,
                        R.string.connections,
                        ConnectionsPageFactory.INSTANCE,
                        false,
                        null,
                        new Function1<BottomBar.MenuItem, kotlin.Unit>() {
                            @Override
                            public kotlin.Unit invoke(BottomBar.MenuItem it) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                                // Writing the index triggers the observer registered below, which
                                // moves the BottomBar selection.
                                HomeFragment.this.getViewModel().getIndexLiveData().setValue(0);
                                FragmentActivity activity = HomeFragment.this.getActivity();
                                DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
                                if (donnerActivity != null) {
                                    donnerActivity.setStatusBarDark();
                                }
                               HomeFragment.this.logNavigation("connection");
                                return kotlin.Unit.INSTANCE;
                            }
                        }),
                new BottomBar.MenuItem(R.drawable.ic_profile2,
                        R.string.profile,
                        ProfilePageFactory.INSTANCE,
                        false,
                        null,
                        new Function1<BottomBar.MenuItem, kotlin.Unit>() {
                            @Override
                            public kotlin.Unit invoke(BottomBar.MenuItem it) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                                HomeFragment.this.getViewModel().getIndexLiveData().setValue(1);

                                FragmentActivity activity = HomeFragment.this.getActivity();
                                DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
                                if (donnerActivity != null) {
                                    donnerActivity.setStatusBarDark();
                                }
                                // Besides the dark status bar, the profile tab sets the status bar
                                // color to 0, which is fully transparent.
                                FragmentActivity activity2 = HomeFragment.this.getActivity();
                                DonnerActivity donnerActivity2 = activity2 instanceof DonnerActivity ? (DonnerActivity) activity2 : null;
                                Window window = donnerActivity2 != null ? donnerActivity2.getWindow() : null;
                                if (window != null) {
                                    window.setStatusBarColor(0);
                                }

                                HomeFragment.this.logNavigation("profile");
                                return kotlin.Unit.INSTANCE;
                            }
                        })
                );
        MainTabsBinding fragmentDeviceMainBinding3 = this.binding;
        if (fragmentDeviceMainBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding3 = null;
        }
        BottomBar bottomBar = fragmentDeviceMainBinding3.bottomBar;
        MainTabsBinding fragmentDeviceMainBinding4 = this.binding;
        if (fragmentDeviceMainBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding4 = null;
        }
        ViewPager2 pages = fragmentDeviceMainBinding4.pages;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pages, "pages");
        bottomBar.setViewPager(pages);
        MainTabsBinding fragmentDeviceMainBinding5 = this.binding;
        if (fragmentDeviceMainBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDeviceMainBinding5 = null;
        }
        // Swiping is disabled, so only BottomBar taps and index writes change the visible page.
        fragmentDeviceMainBinding5.pages.setUserInputEnabled(false);

        // Tied to the fragment's own lifecycle rather than getViewLifecycleOwner, unlike the index
        // observer. Each banner event runs selectBeginnerInstrument, which may switch to the
        // profile tab.
        LiveEventBus.get("banner_beginner_clicked").observe(this, (Observer<Object>) new Observer() {
            @Override
            public final void onChanged(Object banner) {
                HomeFragment.selectBeginnerInstrument(HomeFragment.this, (Banners.Banner) banner);
            }
        });

        LiveData indexLiveData = getViewModel().getIndexLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Mirrors each index into the BottomBar selection. A null value fails checkNotNull with a
        // NullPointerException, so writers must post only non-null indexes.
        final Function1<Integer, kotlin.Unit> function1 = new Function1<Integer, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Integer integer) {
                MainTabsBinding fragmentDeviceMainBinding6 = HomeFragment.this.binding;
                if (fragmentDeviceMainBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentDeviceMainBinding6 = null;
                }
                BottomBar bottomBar2 = fragmentDeviceMainBinding6.bottomBar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(integer);
                bottomBar2.setSelected(integer.intValue());
                return kotlin.Unit.INSTANCE;
            }
        };
        // Using the view lifecycle owner detaches this observer when the view is destroyed, so a
        // recreated view gets a fresh one.
        indexLiveData.observe(viewLifecycleOwner, new FunctionObserver(function1));

        // The restored index defaults to 0 (connections) on a first launch. LiveData delivers the
        // value set below once the view lifecycle becomes started.
        int i = 0;
        if (savedInstanceState != null) {
            i = savedInstanceState.getInt("tab_index", 0);
        }
        Logger.INSTANCE.log("onCreate: tabIndex is " + i);
        getViewModel().getIndexLiveData().setValue(i);
        MainTabsBinding fragmentDeviceMainBinding6 = this.binding;
        if (fragmentDeviceMainBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentDeviceMainBinding2 = fragmentDeviceMainBinding6;
        }
        List<View> menus = fragmentDeviceMainBinding2.bottomBar.getMenus();
        // The click is skipped when the menu list is null or has no view at position i. For
        // example, a saved index of 2 with only two menus gets no click.
        if (menus != null && menus.size() > i) {
            menus.get(i).performClick();
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though that change is then lost if the activity is restored from that state.
        getChildFragmentManager().beginTransaction().replace(R.id.container, guitarFragment).commitAllowingStateLoss();
        // Both registrations are undone in onDestroy.
        DeviceManager.INSTANCE.register(this);
        MessageQueueHolder.Companion.getInstance().addListener(connectionListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
        MessageQueueHolder.Companion.getInstance().removeListener(connectionListener);
    }

    /**
     * One forwarder per fragment, so the instance added in onViewCreated is the same one removed
     * in onDestroy.
     */
    public final DeviceEventForwarder connectionListener = new ConnectionListener();
    /**
     * Cancelled when a "HUSH" device connects. When it is null, there is nothing to cancel.
     */
    public TwoButtonDialog deviceDialog;

    /**
     * Handles a beginner banner click. It loads the instrument list cached under "instruments" in
     * MMKV, picks the first instrument whose lessonTypeList contains "Beginner", stores its id as
     * instrument_id_selected, publishes it as the device mode and switches to tab 1. It returns
     * without effect when the JSON is missing, the parse yields null or no instrument matches.
     */
    private static void selectBeginnerInstrument(HomeFragment this$0, Banners.Banner banner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        MMKV mmkv = SharedPrefsHolder.INSTANCE.getMmkv();
        Object beginnerInstrument = null;
        String instrumentsJson = mmkv.getString("instruments", null);
        if (instrumentsJson == null) {
            return;
        }
        // InstrumentListToken supplies the generic element type, so Gson builds Instrument objects
        // rather than maps. Malformed JSON makes fromJson throw JsonSyntaxException.
        List<Instrument> list = (List) new Gson().fromJson(instrumentsJson, new InstrumentListToken().getType());
        if (list == null) {
            return;
        }
        // A linear search that keeps the first match. Example: lesson types [Advanced], [Beginner,
        // Advanced] and [Beginner] select the second instrument. An entry with a null
        // lessonTypeList is skipped.
        Iterator<Instrument> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            List<String> lessonTypeList = ((Instrument) next).getLessonTypeList();
            if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                beginnerInstrument = next;
                break;
            }
        }
        Instrument instrument = (Instrument) beginnerInstrument;
        if (instrument == null) {
            return;
        }
        Logger.INSTANCE.log("Beginner:" + instrument.getInstrumentId());
        // The id is persisted first, and then the device mode and tab index are updated. Both
        // setValue calls must run on the main thread.
        SharedPrefsHolder.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
        this$0.getViewModel().getDeviceModeLiveData().setValue(instrument);
        this$0.getViewModel().getIndexLiveData().setValue(1);
    }

    /**
     * Holds no members. The marker constructor delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
