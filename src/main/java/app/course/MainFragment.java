/*
 * Runs the main screen: a four-item bottom bar bound to a pager, a HomeFragment in the container,
 * event-bus handlers and device callbacks. The selected tab is kept in the activity-scoped
 * MainViewModel's index LiveData. Menu clicks, bus events and state restore all write that index,
 * and one observer mirrors it onto the bar. The index is saved under "tab_index" and read back in
 * onViewCreated. Listeners are registered at the end of onViewCreated and removed in onDestroy.
 * Most device callbacks only forward to defaults.
 */
package app.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.binding.MainTabsBinding;
import course.MainTabs;
import app.config.AppPreferences;
import app.config.SmartDeviceState;
import app.config.UserSession;
import app.dialog7.TwoButtonDialog;
import app.drum.view.DrumListenerHub;
import app.drum2.DrumDeviceController;
import app.drum2.DrumDeviceLink;
import app.drum2.DrumServerListener;
import config.EnvironmentConfig;
import app.ext.FragmentUtilsKt;
import app.ext.ToastUtils;
import app.guitar.control.HomeFragment;
import logging.Logger;
import midi.PlayMidiInfo;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.drum.pages.DrumSettingActivity;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Implements both listener interfaces so DeviceManager and DrumListenerHub can call back into this
 * fragment once it registers at the end of onViewCreated.
 */
public class MainFragment extends HiltBaseFragmentB implements DeviceListener, DrumServerListener {

    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView and read by onViewCreated and the menu handlers, so it is only usable
     * once the view has been created.
     */
    public MainTabsBinding binding;
    /**
     * Cleared when the activity launched through closeLauncher returns a result.
     */
    public boolean awaitingResult;
    /**
     * Cancelled in onQuarolioDeviceConnectStateResult when a smart drum connects while the
     * fragment is still alive.
     */
    public TwoButtonDialog dialog;

    //region Properties
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this),
            new ActivityFactoryProvider(this));

    /**
     * Resolves the lazy on first call. Because the store comes from the host activity, every call
     * returns the activity's single MainViewModel, and any fragment using that store gets the same
     * one.
     */
    final MainViewModel getViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }
    //endregion

    public boolean isFirstNavigation = true;

    /**
     * Only clears the first-navigation flag on the first call; the tab argument is not read, and
     * later calls change nothing.
     */
    final void logNavigation(String tab) {
        if (isFirstNavigation) {
            isFirstNavigation = false;
        }
    }

    /**
     * Built once in the constructor and placed into R.id.container each time onViewCreated runs
     * past the login check.
     */
    public final HomeFragment pageFragment;

    public MainFragment() {
        pageFragment = new HomeFragment();
    }

    public final TwoButtonDialog getDialog() {
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no login, the host is finished and a sign-in screen is started. The early return
        // skips bar setup, event observers and listener registration.
        if (!UserSession.INSTANCE.isLoggedIn()) {
            FragmentUtilsKt.finishHostActivity(this);
            FragmentActivity activity = getActivity();
            // Without an attached activity there is no context to start sign-in from, so nothing
            // more happens.
            if (activity == null) return;

            Class<?> activityClass;
            // The China environment uses the separate SignInCNActivity screen.
            if (EnvironmentConfig.INSTANCE.isChina()) {
                activityClass = SignInCNActivity.class;
            } else {
                activityClass = SignInActivity.class;
            }
            startActivity(new Intent(activity, activityClass));
            return;
        }

        // Item order sets positions: songs, classroom, connections, profile. menus.get(tabIndex)
        // below picks a menu view by this position, so a restored index of 1 clicks classroom.
        binding.bottomBar.setMenus(new BottomBar.MenuItem(
                R.drawable.ic_songs, R.string.songs_lib, SongsPageFactory.INSTANCE, false, null, it -> {
            // Each handler writes its tab into the shared index, which the observer further down
            // turns into the bar's selection. It then sets a dark status bar when the host is a
            // DonnerActivity.
            getViewModel().getIndexLiveData().setValue(MainTabs.INSTANCE.getSongsTab());
            FragmentActivity activity = getActivity();
            if (activity instanceof DonnerActivity) {
                ((DonnerActivity) activity).setStatusBarDark();
            }

            logNavigation("songs");

            return Unit.INSTANCE;
        }), new BottomBar.MenuItem(
                R.drawable.ic_tab_classroom, R.string.classroom, ClassroomPageFactory.INSTANCE, false, null, it -> {
            getViewModel().getIndexLiveData().setValue(MainTabs.INSTANCE.getClassroomTab());
            FragmentActivity activity = getActivity();
            if (activity instanceof DonnerActivity) {
                ((DonnerActivity) activity).setStatusBarDark();
            }

            logNavigation("classroom");

            return Unit.INSTANCE;
        }), new BottomBar.MenuItem(
                R.drawable.ic_connections2, R.string.connections, ConnectionsPageFactory.INSTANCE, false, null, it -> {
            getViewModel().getIndexLiveData().setValue(MainTabs.INSTANCE.getConnectionsTab());
            FragmentActivity activity = getActivity();
            if (activity instanceof DonnerActivity) {
                ((DonnerActivity) activity).setStatusBarDark();
            }

            logNavigation("connection");

            return Unit.INSTANCE;

        }), new BottomBar.MenuItem(
                R.drawable.ic_profile2, R.string.profile, ProfilePageFactory.INSTANCE, false, null, it -> {
            getViewModel().getIndexLiveData().setValue(MainTabs.INSTANCE.getProfileTab());
            FragmentActivity activity = getActivity();
            if (activity instanceof DonnerActivity) {
                ((DonnerActivity) activity).setStatusBarDark();
            }

            // The profile tab also makes the status bar transparent, after the dark setting above,
            // so the colour ends up transparent.
            FragmentActivity activity1 = getActivity();
            final Window window = (activity1 instanceof DonnerActivity) ? ((DonnerActivity) activity1).getWindow() : null;
            if (window != null) window.setStatusBarColor(Color.TRANSPARENT);
            logNavigation("profile");

            return Unit.INSTANCE;
        }));

        BottomBar b = binding.bottomBar;
        // Links the bar to the pager so bar selection drives the shown page.
        b.setViewPager(binding.pages);

        // Swiping is turned off on the pager, so pages change through the bar and the index rather
        // than by drag.
        binding.pages.setUserInputEnabled(false);


        // Picks the first stored instrument whose lesson types include "Beginner", remembers its
        // id and shows it on index 1. For example, with [A:["Advanced"], B:["Beginner"]], B is
        // chosen. This bus observer is tied to the fragment lifecycle, not the view's.
        LiveEventBus.get("banner_beginner_clicked").observe(this, it -> {
            MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
            String str = mmkv.getString("instruments", null);
            // A missing "instruments" key or a null parse result ends the handler without changing
            // the tab.
            if (str == null) return;
            List<Instrument> instruments = (List<Instrument>) new Gson().fromJson(str, new BeginnerInstrumentListType().getType());
            if (instruments == null) return;
            Instrument instrument = null;
            for (Instrument candidate : instruments) {
                List<String> lessonTypeList = candidate.getLessonTypeList();
                // Instruments with a null lesson-type list are skipped rather than failing.
                if (lessonTypeList != null && lessonTypeList.contains("Beginner")) {
                    instrument = candidate;
                    break;
                }
            }
            if (instrument != null) {
                Logger.INSTANCE.log("Beginner:" + instrument.getInstrumentId());
                AppPreferences.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                getViewModel().getDeviceModeLiveData().setValue(instrument);
                // The literal 1 is the second menu position, classroom, by the order set above.
                getViewModel().getIndexLiveData().setValue(1);
            }
        });

        // Jumps to the profile tab from anywhere that posts this event.
        LiveEventBus.get("go_to_main_profile").observe(this, it -> {
            getViewModel().getIndexLiveData().setValue(MainTabs.INSTANCE.getProfileTab());
        });

        // Same flow as the beginner banner but matches "Advanced" and writes no log line. Again,
        // the first match in list order wins.
        LiveEventBus.get("banner_topics_clicked").observe(this, it -> {
            MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
            String str = mmkv.getString("instruments", null);
            if (str == null) return;
            List<Instrument> instruments = (List<Instrument>) new Gson().fromJson(str, new TopicsInstrumentListType().getType());
            if (instruments == null) return;
            Instrument instrument = null;
            for (Instrument candidate : instruments) {
                List<String> lessonTypeList = candidate.getLessonTypeList();
                if (lessonTypeList != null && lessonTypeList.contains("Advanced")) {
                    instrument = candidate;
                    break;
                }
            }
            if (instrument != null) {
                AppPreferences.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                getViewModel().getDeviceModeLiveData().setValue(instrument);
                getViewModel().getIndexLiveData().setValue(1);
            }
        });
        LiveEventBus.get("drum_to_connections_tab").observe(this, it -> {
            // Sends the user to the connections tab when the drum flow asks for it.
            getViewModel().getIndexLiveData().setValue(MainTabs.INSTANCE.getConnectionsTab());
        });
        LiveEventBus.get("go_to_main_connect").observe(this, it -> {
            Fragment fragment = this;
            fragment = FragmentUtilsKt.aliveFragmentOrNull(fragment);
            // Skips the tab change when the fragment is no longer alive.
            if (fragment == null) return;

            // postValue lets the event arrive on any thread; the value reaches observers later on
            // the main thread.
            getViewModel().getIndexLiveData().postValue(MainTabs.INSTANCE.getConnectionsTab());
        });

        LiveData<Integer> data = getViewModel().getIndexLiveData();
        // Uses the view lifecycle owner, so this observer stops with the view and a recreated view
        // adds a fresh one without duplicates.
        data.observe(getViewLifecycleOwner(), new FunctionObserver((index) -> {
            binding.bottomBar.setSelected(((Integer) index).intValue());
            return Unit.INSTANCE;
        }));
        // Defaults to 0, the songs tab, on first creation; otherwise it restores the value saved
        // in onSaveInstanceState.
        int tabIndex = 0;
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tab_index", 0);
        }
        Logger.INSTANCE.log("onCreate: tabIndex is " + tabIndex);

        // Setting the index first lets the observer select the bar before the click below runs
        // that menu's handler.
        getViewModel().getIndexLiveData().setValue(tabIndex);

        List<View> menus = binding.bottomBar.getMenus();
        // Guards the restored index. With four menus, a saved 3 clicks profile, while a saved 5
        // clicks nothing and only the index is set.
        if (menus != null && menus.size() > tabIndex) {
            menus.get(tabIndex).performClick();
        }

        // Add HomeFragment into container
        getChildFragmentManager().beginTransaction().replace(R.id.container, pageFragment).commitAllowingStateLoss();

        // Register as listener for server callbacks
        DeviceManager.INSTANCE.registerListener(this);
        // Paired with removeListener in onDestroy; after that these callbacks may arrive at any
        // time while the fragment lives.
        DrumListenerHub.Companion.getInstance().addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Integer value = getViewModel().getIndexLiveData().getValue();
        // A null index is saved as 0, so restore falls back to the songs tab.
        outState.putInt("tab_index", value == null ? 0 : value.intValue());
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        MainTabsBinding binding = MainTabsBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }


    /**
     * Both launchers are field initializers because registerForActivityResult must be called
     * before the fragment is created.
     */
    public final ActivityResultLauncher closeLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResult result) -> {
        awaitingResult = false;
    });

    public final ActivityResultLauncher welcomeLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResult result) -> {
        // Greets the user for 2000 ms and reloads user info once the launched screen returns,
        // whatever its result code.
        ToastUtils.show(MainFragment.this, R.string.welcome_to_join_us, 2000);
        getViewModel().refreshUserInfo();
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal runs even when the login check returned early and nothing was registered.
        DeviceManager.INSTANCE.unregisterListener(this);
        DrumListenerHub.Companion.getInstance().removeListener(this);
    }

    @Override
    public void onVersion(@NonNull DeviceMessageSender server, @NonNull String result) {
        // Like most callbacks below, this only forwards to the listener's default implementation.
        DrumServerListener.ListenerAdapter.onVersion(this, server, result);
    }

    @Override
    public void onFileStarted(@NonNull DeviceMessageSender server, int result) {
        DrumServerListener.ListenerAdapter.onFileStarted(this, server, result);
    }

    @Override
    public void onBigDataReceivedSize(@NonNull DeviceMessageSender server, int id, @NonNull File file, long receivedSize, long totalSize) {
        DrumServerListener.ListenerAdapter.onBigDataReceivedSize(this, server, id, file, receivedSize, totalSize);
    }

    @Override
    public void onBigDataReceiveFailed(@NonNull DeviceMessageSender server) {
        DrumServerListener.ListenerAdapter.onBigDataReceiveFailed(this, server);
    }

    @Override
    public int onBigDataReceiveCompleted(@NonNull DeviceMessageSender server, int id, @NonNull File file) {
        return DrumServerListener.ListenerAdapter.onBigDataReceiveCompleted(this, server, id, file);
    }

    @Override
    public void onReceiveFailed(@NonNull DeviceMessageSender server, int id, @NonNull File file, @NonNull String reason) {
        DrumServerListener.ListenerAdapter.onReceiveFailed(this, server, id, file, reason);
    }

    @Override
    public void onFileSentSize(@NonNull DeviceMessageSender server, int id, @NonNull String file, long sentSize, long totalSize) {
        DrumServerListener.ListenerAdapter.onFileSentSize(this, server, id, file, sentSize, totalSize);
    }

    @Override
    public void onFileSentFailed(@NonNull DeviceMessageSender server, int id, @NonNull String file, int code) {
        DrumServerListener.ListenerAdapter.onFileSentFailed(this, server, id, file, code);
    }

    @Override
    public void onFileSentComplete(@NonNull DeviceMessageSender server, int id, @NonNull String file) {
        DrumServerListener.ListenerAdapter.onFileSentComplete(this, server, id, file);
    }

    @Override
    public void onDeviceInfo(@NonNull DeviceMessageSender server, @NonNull QuarolioDeviceInfo deviceInfo) {
        DrumServerListener.ListenerAdapter.onDeviceInfo(this, server, deviceInfo);
        // Objects.equals tolerates a null mode, which simply does not match "B".
        if (Objects.equals(deviceInfo.getMode(), "B")) {
            // Only a smart drum whose sender is a DrumDeviceController opens the settings screen.
            if (SmartDeviceState.INSTANCE.isSmartDrum() && server instanceof DrumDeviceController) {
                // Open the drum settings shortly after the drum reports mode "B"
                weakHandler().postDelayed(() -> {
                    Context context = getContext();
                    // After the one-second delay the fragment may be detached. A null context then
                    // skips the launch.
                    if (context == null) return;
                    startActivity(new Intent(context, DrumSettingActivity.class));
                }, 1000L);
            }
        }
    }

    @Override
    public void onDeviceMode(@NonNull DeviceMessageSender server, byte mode) {
        DrumServerListener.ListenerAdapter.onDeviceMode(this, server, mode);
    }


    @Override
    public void onCurrentDeviceChanged(@Nullable QuarolioDevice quarolioDevice) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(@Nullable QuarolioDevice quarolioDevice, boolean state) {
        if (state) {
            // A null device yields a null type, so neither a null device nor a device of another
            // type is handled.
            if (Objects.equals(quarolioDevice != null ? quarolioDevice.getType() : null, "SMART_DRUM")) {
                if (FragmentUtilsKt.aliveFragmentOrNull(this) != null) {
                    // The dialog is only cancelled while the fragment is alive, and only if one
                    // was created.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                DeviceManager mgr0 = DeviceManager.INSTANCE;
                DeviceMessageSender server01 = mgr0.getSenderFor(quarolioDevice);
                // Resets the drum link only when the device's sender is a DrumDeviceLink; other
                // senders are left unchanged.
                if (server01 instanceof DrumDeviceLink) {
                    ((DrumDeviceLink) server01).reset();
                }
            }
        }
    }

    @Override
    public void onPlayMidi(@NonNull DeviceMessageSender server, @NonNull PlayMidiInfo playInfo) {
        // These remaining callbacks add no screen logic and rely on the default implementations.
        DrumServerListener.ListenerAdapter.onPlayMidi(this, server, playInfo);
    }

    @Override
    public void onList(@NonNull DeviceMessageSender server, @NonNull List devices) {
        DrumServerListener.ListenerAdapter.onList(this, server, devices);
    }

    @Override
    public void onAckResult(@NonNull DeviceMessageSender server, int cmdType, byte result) {
        DrumServerListener.ListenerAdapter.onAckResult(this, server, cmdType, result);
    }

    @Override
    public void onStatus(@NonNull DeviceMessageSender server, byte status) {
        DrumServerListener.ListenerAdapter.onStatus(this, server, status);
    }

    @Override
    public void onOnBoard(@NonNull DeviceMessageSender server, byte flag) {
        DrumServerListener.ListenerAdapter.onOnBoard(this, server, flag);
    }

    @Override
    public void onStateChanged(@NonNull DeviceMessageSender server, byte value) {
        DrumServerListener.ListenerAdapter.onStateChanged(this, server, value);
    }

    @Override
    public void onDeviceSettings(@NonNull DeviceMessageSender server, @NonNull DrumDeviceSettings settings) {
        DrumServerListener.ListenerAdapter.onDeviceSettings(this, server, settings);
    }

    @Override
    public void onEvent(@NonNull DeviceMessageSender server, byte control) {
        DrumServerListener.ListenerAdapter.onEvent(this, server, control);
    }

    @Override
    public void onModeChanged(@NonNull DeviceMessageSender server, byte mode) {
        DrumServerListener.ListenerAdapter.onModeChanged(this, server, mode);
    }

    @Override
    public void onFactoryVersion(@NonNull DeviceMessageSender server, @NonNull DrumFactoryVersionInfo versionInfo) {
        DrumServerListener.ListenerAdapter.onFactoryVersion(this, server, versionInfo);
    }

    @Override
    public void onRunningState(@NonNull DeviceMessageSender server, @NonNull DrumRunningState state) {
        DrumServerListener.ListenerAdapter.onRunningState(this, server, state);
    }

    @Override
    public void onKitList(@NonNull DeviceMessageSender server, @NonNull List events) {
        DrumServerListener.ListenerAdapter.onKitList(this, server, events);
    }

    /**
     * Empty holder with no members; it adds no behaviour.
     */
    public static final class Companion {
        public Companion() {}
    }
}
