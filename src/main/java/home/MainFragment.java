/*
 * Hosts the two-tab main screen: a bottom bar drives a ViewPager2 with swiping disabled, with a
 * connections page at index 0 and a profile page at index 1, while a home fragment sits in a
 * separate container. The selected tab lives in indexLiveData of a MainViewModel kept in the
 * activity's ViewModelStore; tab clicks, the beginner banner event and state restore write that
 * value, and one observer pushes it to the bottom bar. The index is saved under "tab_index" and
 * read back in onViewCreated. The fragment registers as a device listener in onViewCreated and
 * unregisters in onDestroy; on a PLUGONE connection it closes the loading dialog and asks the
 * device session for hardware info.
 */
package home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import app.binding.MainTabsBinding;
import app.config.AppPreferences;
import app.guitar.control.DeviceConnectFragment;
import app.guitar.control.HomeFragment;
import device.transfer.DeviceController;
import app.dialog7.TwoButtonDialog;
import app.ext.FragmentUtilsKt;
import com.google.gson.reflect.TypeToken;
import device.link.DeviceEventForwarder;
import device.link.DeviceRegistry;
import device.link.DeviceSession;
import logging.Logger;
import app.inject.AuthPage;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfoV2;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.main.views.BottomBar.MenuItem;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

public class MainFragment extends InjectableFragment implements DeviceListener {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY;
    /**
     * Assigned in onCreateView, so any view work must run after that callback.
     */
    public MainTabsBinding binding;
    /**
     * Only cancelled here, on a PLUGONE connect; while null there is nothing to cancel.
     */
    public TwoButtonDialog loadingDialog;
    /**
     * Resolved on first getValue: the store and factory come from the host activity, so every
     * fragment of that activity resolving MainViewModel the same way shares one instance and one
     * tab index.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this));
    /**
     * Starts true and is cleared by the first logNavigation call.
     */
    public boolean firstNavigation = true;
    /**
     * Created once per MainFragment and placed into R.id.container on each onViewCreated.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    /**
     * Added to DeviceRegistry in onViewCreated and removed in onDestroy, so the same instance must
     * be used for both calls.
     */
    public final DeviceEventForwarder connectionListener = new ServerInfoListener();

    static {
        STABILITY = 8;
    }

    /**
     * Calling this before the fragment is attached fails, because the lazy providers call
     * requireActivity.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModelDelegate.getValue();
    }

    /**
     * Only clears firstNavigation on its first call; later calls change nothing.
     */
    private final void logNavigation(String page) {
        if (firstNavigation) {
            firstNavigation = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        MainTabsBinding inflate = MainTabsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // Delegates to the default body declared on DeviceListener.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MainTabsBinding bindingForMenus2 = binding;
        MainTabsBinding bindingForMenus = null;
        if (bindingForMenus2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingForMenus2 = null;
        }
        // Menu order fixes the indices used everywhere else: connections is 0 and profile is 1;
        // each factory builds its page and each click handler writes its index.
        bindingForMenus2.bottomBar.setMenus(
                new MenuItem(R.drawable.ic_connections2, R.string.connections, DevicePageFactory.INSTANCE, false, null, new ConnectionTabClick()),
                new MenuItem(R.drawable.ic_profile2, R.string.profile, ProfilePageFactory.INSTANCE, false, null, new ProfileTabClick()));
        MainTabsBinding bindingForBar = binding;
        if (bindingForBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingForBar = null;
        }
        BottomBar bottomBar = bindingForBar.bottomBar;
        MainTabsBinding bindingForPages = binding;
        if (bindingForPages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingForPages = null;
        }
        ViewPager2 pages = bindingForPages.pages;
        Intrinsics.checkNotNullExpressionValue(pages, "pages");
        // Links the bar to the pager; the pager exists in the binding, so the non-null check only
        // guards a broken layout.
        bottomBar.setViewPager(pages);
        MainTabsBinding bindingForInput = binding;
        if (bindingForInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingForInput = null;
        }
        // With swiping off, a page changes only through the bottom bar or indexLiveData.
        bindingForInput.pages.setUserInputEnabled(false);
        // Selects the first stored instrument that offers beginner lessons
        LiveEventBus.get("banner_beginner_clicked").observe(this, banner -> {
            MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
            Object beginnerInstrument = null;
            String instrumentsJson = mmkv.getString("instruments", null);
            if (instrumentsJson != null) {
                // The TypeToken subclass keeps the element type, so Gson builds Instrument objects
                // and the cast below holds.
                List instruments = (List) new Gson().fromJson(instrumentsJson, new InstrumentListType().getType());
                if (instruments != null) {
                    for (Object item : instruments) {
                        List<String> lessonTypeList = ((Instrument) item).getLessonTypeList();
                        if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                            beginnerInstrument = item;
                            break;
                        }
                    }
                    Instrument instrument = (Instrument) beginnerInstrument;
                    if (instrument != null) {
                        Logger.INSTANCE.debug("Beginner:" + instrument.getInstrumentId());
                        AppPreferences.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                        getViewModel().getDeviceModeLiveData().setValue(instrument);
                        getViewModel().getIndexLiveData().setValue(1);
                    }
                }
            }
        });
        // Tied to the view lifecycle, so it stops when the view is destroyed; a null index posted
        // here fails checkNotNull.
        getViewModel().getIndexLiveData().observe(getViewLifecycleOwner(), (Observer<Integer>) it -> {
            MainTabsBinding bindingForTabs = binding;
            if (bindingForTabs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                bindingForTabs = null;
            }
            BottomBar bottomBar2 = bindingForTabs.bottomBar;
            Intrinsics.checkNotNull(it);
            bottomBar2.setSelected(it.intValue());
        });
        // Falls back to tab 0 on a first start; the key matches onSaveInstanceState.
        int tabIndex = savedInstanceState != null ? savedInstanceState.getInt("tab_index", 0) : 0;
        Logger.INSTANCE.debug("onCreate: tabIndex is " + tabIndex);
        getViewModel().getIndexLiveData().setValue(tabIndex);
        MainTabsBinding bindingForMenus3 = binding;
        if (bindingForMenus3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            bindingForMenus = bindingForMenus3;
        }
        List<View> menus = bindingForMenus.bottomBar.getMenus();
        // Taps the restored tab's menu view as a user would; for two menus, index 1 clicks profile
        // while index 2 is skipped because size 2 is not greater than 2.
        if (menus != null && menus.size() > tabIndex) {
            menus.get(tabIndex).performClick();
        }
        // commitAllowingStateLoss does not throw if the state was already saved, at the cost that
        // this replace may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commitAllowingStateLoss();
        // Both registrations are undone in onDestroy.
        DeviceManager.INSTANCE.addListener(this);
        DeviceRegistry.Companion.getInstance().addListener(connectionListener);
    }

    /**
     * Stateless, so a single shared INSTANCE serves the menu; each invoke builds a fresh
     * connections page.
     */
    private static final class DevicePageFactory extends Lambda implements Function0 {
        public static final DevicePageFactory INSTANCE = new DevicePageFactory();

        DevicePageFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final BasePageFragment invoke() {
            return new DeviceConnectFragment();
        }
    }

    /**
     * Same pattern as DevicePageFactory, building the profile page.
     */
    private static final class ProfilePageFactory extends Lambda implements Function0 {
        public static final ProfilePageFactory INSTANCE = new ProfilePageFactory();

        ProfilePageFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final BasePageFragment invoke() {
            return new AuthPage();
        }
    }

    /**
     * The anonymous-style subclass captures List<? extends Instrument> at runtime so Gson can read
     * the generic element type.
     */
    public static final class InstrumentListType extends TypeToken<List<? extends Instrument>> {
    }

    /**
     * Click handler for menu 0: selects tab 0, darkens the status bar when the host is a
     * DonnerActivity, then records the navigation.
     */
    private final class ConnectionTabClick extends Lambda implements Function1 {
        ConnectionTabClick() {
            super(1);
        }

        public final void invoke(MenuItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            getViewModel().getIndexLiveData().setValue(0);
            Activity activity = getActivity();
            DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            logNavigation("connection");
        }

        @Override
        public Object invoke(Object menuItem) {
            invoke((MenuItem) menuItem);
            return Unit.INSTANCE;
        }
    }

    /**
     * Click handler for menu 1; after darkening the status bar it sets the window's status bar
     * color to 0, which is fully transparent ARGB.
     */
    private final class ProfileTabClick extends Lambda implements Function1 {
        ProfileTabClick() {
            super(1);
        }

        public final void invoke(MenuItem it) {
            Intrinsics.checkNotNullParameter(it, "it");
            getViewModel().getIndexLiveData().setValue(1);
            Activity activity = getActivity();
            boolean isDonnerActivity = activity instanceof DonnerActivity;
            Window window = null;
            DonnerActivity donnerActivity = isDonnerActivity ? (DonnerActivity) activity : null;
            if (donnerActivity != null) {
                donnerActivity.setStatusBarDark();
            }
            Activity activity2 = getActivity();
            Activity hostActivity = activity2 instanceof DonnerActivity ? (DonnerActivity) activity2 : null;
            if (hostActivity != null) {
                window = hostActivity.getWindow();
            }
            if (window != null) {
                window.setStatusBarColor(0);
            }
            logNavigation("profile");
        }

        @Override
        public Object invoke(Object menuItem) {
            invoke((MenuItem) menuItem);
            return Unit.INSTANCE;
        }
    }

    /**
     * Checks both arguments for null and then hands them unchanged to DeviceEventForwarder.
     */
    private static final class ServerInfoListener extends DeviceEventForwarder {
        @Override
        public void onDeviceInfoReceived(DeviceMessageSender server, QuarolioDeviceInfoV2 info) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onDeviceInfoReceived(server, info);
        }
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(@Nullable QuarolioDevice device, boolean connected) {
        // Disconnects are ignored, and so is a null device, because its type compares as null
        // rather than "PLUGONE".
        if (connected) {
            DeviceController server2 = null;
            if (Intrinsics.areEqual(device != null ? device.getType() : null, "PLUGONE")) {
                // The dialog is touched only when aliveFragmentOrNull returns this fragment rather
                // than null.
                if ((MainFragment) FragmentUtilsKt.aliveFragmentOrNull(this) != null) {
                    Dialog twoButtonDialog = loadingDialog;
                    if (twoButtonDialog != null) {
                        twoButtonDialog.cancel();
                    }
                }
                DeviceMessageSender sender = DeviceManager.INSTANCE.getMessageSender(device);
                // Hardware info is requested only when the sender for this device is a
                // DeviceSession; any other sender, or none, skips the request.
                if (sender instanceof DeviceSession) {
                    server2 = (DeviceSession) sender;
                }
                if (server2 != null) {
                    server2.requestHardwareInfo();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both listener registrations from onViewCreated so the managers stop calling back
        // into a destroyed fragment.
        DeviceManager.INSTANCE.removeListener(this);
        DeviceRegistry.Companion.getInstance().removeListener(connectionListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        Integer value = (Integer) getViewModel().getIndexLiveData().getValue();
        // Stores 0 when no index was set yet; onViewCreated reads this key back.
        outState.putInt("tab_index", value == null ? 0 : value.intValue());
    }

    /**
     * Supplies the activity's ViewModelStore, which makes the view model outlive this fragment and
     * be shared with its activity.
     */
    private static final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        ActivityViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ViewModelStore invoke() {
            ViewModelStore activity = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity().viewModelStore");
            return activity;
        }
    }

    /**
     * Uses the producer's extras when it returns non-null; here it is built with a null producer,
     * so the activity's default extras are returned.
     */
    private static final class CreationExtrasProvider extends Lambda implements Function0 {
        private final Function0 extrasProducer;
        private final Fragment fragment;

        CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public CreationExtras invoke() {
            Function0 producer = extrasProducer;
            if (producer != null) {
                CreationExtras extra = (CreationExtras) producer.invoke();
                if (extra != null) {
                    return extra;
                }
            }
            CreationExtras invoke = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(invoke, "requireActivity().defaultViewModelCreationExtras");
            return invoke;
        }
    }

    /**
     * Returns the activity's default factory, matching the activity-scoped store.
     */
    private static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory activity = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity().defaultViewModelProviderFactory");
            return activity;
        }
    }

    /**
     * Holds no members; the marker constructor just delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
