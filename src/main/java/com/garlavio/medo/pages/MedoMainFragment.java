/*
 * Hosts the main screen: a five-tab bottom bar over a ViewPager2, with a nested HomeFragment
 * placed in the container view. The selected tab index lives in MainViewModel's index LiveData. A
 * tab click writes that index, an observer pushes it back to the bar, onSaveInstanceState stores
 * it, and onViewCreated restores it. A signed-out user never gets the tabs and is sent to a
 * sign-in page instead. The fragment subscribes to DeviceManager and DeviceEventDispatcher in
 * onViewCreated and unsubscribes in onDestroy. It ignores connect-state results and hands every
 * other device callback to the interface defaults.
 */
package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.BluetoothInfo;
import com.garlavio.data.LooperMidiMsg;
import com.garlavio.data.LooperState;
import com.garlavio.data.MedoMsgEVT;
import com.garlavio.data.MedoSong;
import com.garlavio.data.SongParam;
import com.garlavio.data.SongTrack;
import com.garlavio.data.TrackParam;
import com.garlavio.data.User;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.main.views.BottomBar;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.content.action.DisconnectDialogHelper;
import config.EnvironmentConfig;
import app.devicedialog.GuitarConnectGate;
import app.binding.MainMedoBinding;
import app.transfer.DeviceManager;
import app.transfer.DeviceListener.DefaultImpls;
import ui2.ConfirmDialog;
import app.device.bridge.DeviceEventDispatcher;
import device.events.DeviceListener;
import device.events.DeviceListener.DeviceListenerDefaults;
import app.ext.ContextUtilsKt;
import app.ext.FragmentUtilsKt;
import app.ext.ParcelableUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.guitar.control.HomeFragment;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;
import logging.Logger;
import device.settings.MedoDeviceSettings;
import device.settings.MedoRunningState;
import device.settings.TrackColor;
import app.midi.DeviceTypes;
import app.midi.MidiDeviceConnection;
import app.dialog7.TwoButtonDialog;
import app.device2.DeviceConnector;
import app.device2.DeviceServerRegistry;
import app.device.ble2.MedoDevice;
import app.device.ble2.QuarolioBleController;
import app.cylarix.SampleTrackHelper;
import app.transport.DeviceMessageSender;
import app.config.ImageLoader;
import app.config.UserSession;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Main screen fragment for the device, hosting a nested HomeFragment and sharing view models with
 * its activity. It listens to both QuarolioDeviceListener and DeviceListener, so device events can
 * arrive through either interface.
 */
public final class MedoMainFragment extends BasePageFragment implements app.transfer.DeviceListener, DeviceListener {
    /**
     * Bundle key for the selected tab index; a missing key reads back as 0, the studio tab.
     */
    public static final String SAVE_KEY_TAB_INDEX = "tab_index";
    /**
     * Static holder whose class declares no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onCreateView and read from onViewCreated onward, so it is null before the view
     * is inflated.
     */
    private MainMedoBinding binding;
    private TwoButtonDialog connectPromptsCheckDialog;
    boolean isClickedConnect;
    /**
     * MainViewModel is built or fetched on the first getViewModel call, not when the fragment is
     * constructed.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentStoreProvider2(this), new FragmentCreationExtrasProvider3(null, this), new ActivityViewModelFactory(this));
    private final Lazy sampleRecordVmDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new FragmentViewModelStoreProvider(this), new FragmentCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
    private final Lazy demoRecordVmDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DemoRecordModel.class), new FragmentStoreProvider(this), new FragmentCreationExtrasProvider2(null, this), new ActivityViewModelFactoryGetter(this));
    private boolean isDefaultSelect = true;
    /**
     * One HomeFragment per MedoMainFragment; each onViewCreated replaces the container with this
     * same instance.
     */
    private final HomeFragment fragment = new HomeFragment();

    /**
     * Resolves the lazy delegate; the first call creates or looks up the view model and later
     * calls return that object.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is not attached to the container here, because the fragment framework attaches
        // the returned view itself.
        MainMedoBinding inflate = MainMedoBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A signed-out user is sent to the sign-in page of the current region instead.
        if (!UserSession.isLoggedIn()) {
            // The host activity is finished before the sign-in page starts, so returning from
            // sign-in does not land on this screen.
            FragmentUtilsKt.finishHostActivity(this);
            FragmentActivity activity = getActivity();
            // A detached fragment has no context to start from, so no sign-in page is launched,
            // though the finish request was already made.
            if (activity == null) {
                return;
            }
            // The region flag picks the sign-in page: SignInCNActivity when isChina() is true,
            // SignInActivity otherwise.
            startActivity(new Intent(activity, EnvironmentConfig.isChina() ? SignInCNActivity.class : SignInActivity.class));
            return;
        }
        // Menu order fixes the tab indices saved under SAVE_KEY_TAB_INDEX, the entrance names of
        // PageChangeListener (0 studio, 1 collection, 3 feed) and the Connections tab (2) that
        // the studio's pages select when no device is connected.
        this.binding.bottomBar.setMenus(
                new BottomBar.MenuItem(R.drawable.ic_tab_studio, R.string.medo_tab_studio, StudioPageFactory.INSTANCE, false, null, it -> selectTab(0)),
                new BottomBar.MenuItem(R.drawable.ic_tab_library, R.string.medo_tab_library, InstrumentPageFactory.INSTANCE, false, null, it -> selectTab(1)),
                new BottomBar.MenuItem(R.drawable.ic_connections2, R.string.connections, ChildPageFactory.INSTANCE, false, null, it -> selectTab(2)),
                new BottomBar.MenuItem(R.drawable.ic_tab_feed, R.string.medo_tab_feed, SynthPageFactory.INSTANCE, false, null, it -> selectTab(3)),
                new BottomBar.MenuItem(R.drawable.ic_profile2, R.string.profile, BasePageFactory.INSTANCE, false, null, it -> selectTab(4)));
        // Links the bar to the pager whose pages come from each menu item's page factory.
        this.binding.bottomBar.setViewPager(this.binding.pages);
        this.binding.pages.registerOnPageChangeCallback(new PageChangeListener());
        // User swipes are disabled, so the pager moves by tab selection rather than by gestures.
        this.binding.pages.setUserInputEnabled(false);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume with a new view. Every value set in this class is a non-null int, so intValue()
        // is safe for them.
        getViewModel().getIndexLiveData().observe(getViewLifecycleOwner(), index -> this.binding.bottomBar.setSelected(index.intValue()));
        // Example: a restore after rotation on the feed tab yields 3, while a first launch with no
        // saved state yields 0.
        int tabIndex = savedInstanceState != null ? savedInstanceState.getInt(SAVE_KEY_TAB_INDEX, 0) : 0;
        // The index is written before the click below, so observers see the restored tab even when
        // the bounds check skips the click.
        getViewModel().getIndexLiveData().setValue(tabIndex);
        List<View> menus = this.binding.bottomBar.getMenus();
        // With five menus, only indices 0 to 4 trigger a click. A larger saved value leaves the
        // LiveData set but clicks nothing.
        if (menus != null && menus.size() > tabIndex) {
            // Clicking the menu view runs the same handler as a user tap, which calls selectTab
            // with this index and darkens the status bar.
            menus.get(tabIndex).performClick();
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved. The replace keeps a single HomeFragment in the container even when the view is
        // recreated.
        getChildFragmentManager().beginTransaction().replace(R.id.container, this.fragment).commitAllowingStateLoss();
        // Subscribes to both event sources only after the login check passes, so a signed-out
        // start registers nothing.
        DeviceManager.INSTANCE.registerListener(this);
        DeviceEventDispatcher.getInstance().addListener(this);
    }

    /**
     * Returns Unit so it can serve as the Kotlin click callback of a menu item. Non-DonnerActivity
     * hosts get only the index update and keep their status bar style.
     */
    private Unit selectTab(int index) {
        getViewModel().getIndexLiveData().setValue(index);
        FragmentActivity activity = getActivity();
        if (activity instanceof DonnerActivity) {
            ((DonnerActivity) activity).setStatusBarDark();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // The LiveData value is null if no index was ever set; 0 is saved in that case.
        Integer value = getViewModel().getIndexLiveData().getValue();
        outState.putInt(SAVE_KEY_TAB_INDEX, value == null ? 0 : value.intValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both registrations made in onViewCreated. Removal happens here, not when the
        // view is destroyed, so callbacks can arrive while the fragment has no view.
        DeviceManager.INSTANCE.unregisterListener(this);
        DeviceEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice itemDevice, boolean connect) {
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice currentDevice) {
        // Delegates to the DefaultImpls behaviour of the transfer listener interface rather than
        // adding screen-specific handling.
        DefaultImpls.onCurrentDeviceChanged(this, currentDevice);
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int ackSeqId, byte ackResult) {
        // This and the following DeviceListener callbacks pass their arguments unchanged to
        // DeviceListenerDefaults, so device messages cause no screen-specific action in this
        // fragment.
        DeviceListenerDefaults.onAckResult(this, server, ackSeqId, ackResult);
    }

    @Override
    public void onBTInfo(DeviceMessageSender server, BluetoothInfo info, boolean isSuccess) {
        DeviceListenerDefaults.onBTInfo(this, server, info, isSuccess);
    }

    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender server, int sourceType, File file) {
        // The int returned by the default handler is returned as-is to the caller that completed
        // the transfer.
        return DeviceListenerDefaults.onBigDataReceiveCompleted(this, server, sourceType, file);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender server) {
        DeviceListenerDefaults.onBigDataReceiveFailed(this, server);
    }

    @Override
    public void onBigDataReceiveStart(DeviceMessageSender server, int sourceType, File file) {
        DeviceListenerDefaults.onBigDataReceiveStart(this, server, sourceType, file);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender server, int sourceType, File file, long receivedSize, long totalSize) {
        // Progress values pass through unchanged; receivedSize and totalSize are longs, so file
        // sizes past the int range are carried as they are.
        DeviceListenerDefaults.onBigDataReceivedSize(this, server, sourceType, file, receivedSize, totalSize);
    }

    @Override
    public void onDeviceFirmwareSku(DeviceMessageSender server, String sku) {
        DeviceListenerDefaults.onDeviceFirmwareSku(this, server, sku);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
        DeviceListenerDefaults.onDeviceInfo(this, server, info);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte mode) {
        DeviceListenerDefaults.onDeviceMode(this, server, mode);
    }

    @Override
    public void onFileSendMaxLength(DeviceMessageSender server, int maxLength) {
        DeviceListenerDefaults.onFileSendMaxLength(this, server, maxLength);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender server, int sendId, String filePath) {
        DeviceListenerDefaults.onFileSentComplete(this, server, sendId, filePath);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int sendId, String filePath, int errorCode) {
        DeviceListenerDefaults.onFileSentFailed(this, server, sendId, filePath, errorCode);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender server, int sendId, String filePath, long sentSize, long totalSize) {
        // Send progress is forwarded with the same sendId and file path, so the default handler
        // can match it to the started transfer.
        DeviceListenerDefaults.onFileSentSize(this, server, sendId, filePath, sentSize, totalSize);
    }

    @Override
    public void onFileTransportStop(DeviceMessageSender server) {
        DeviceListenerDefaults.onFileTransportStop(this, server);
    }

    @Override
    public void onFirmwareVersion(DeviceMessageSender server, String version) {
        DeviceListenerDefaults.onFirmwareVersion(this, server, version);
    }

    @Override
    public void onLooperDispMsg(DeviceMessageSender server, LooperMidiMsg msg) {
        DeviceListenerDefaults.onLooperDispMsg(this, server, msg);
    }

    @Override
    public void onLooperPlayState(DeviceMessageSender server, LooperState looperState) {
        DeviceListenerDefaults.onLooperPlayState(this, server, looperState);
    }

    @Override
    public void onMedoDeviceSettings(DeviceMessageSender server, MedoDeviceSettings settings) {
        DeviceListenerDefaults.onMedoDeviceSettings(this, server, settings);
    }

    @Override
    public void onMedoEVT(DeviceMessageSender server, MedoMsgEVT evt) {
        DeviceListenerDefaults.onMedoEVT(this, server, evt);
    }

    @Override
    public void onMedoRunningState(DeviceMessageSender server, MedoRunningState state, boolean isNotifyApp) {
        DeviceListenerDefaults.onMedoRunningState(this, server, state, isNotifyApp);
    }

    /**
     * The raw MIDI byte array is handed on without copying or parsing here.
     */
    @Override
    public void onMidi(DeviceMessageSender server, byte[] bytes) {
        DeviceListenerDefaults.onMidi(this, server, bytes);
    }

    @Override
    public void onMidiStreamEvt(DeviceMessageSender server, byte start, byte data1) {
        DeviceListenerDefaults.onMidiStreamEvt(this, server, start, data1);
    }

    @Override
    public void onModeName(DeviceMessageSender server, String name) {
        DeviceListenerDefaults.onModeName(this, server, name);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int sourceType, File file, String msg) {
        DeviceListenerDefaults.onReceiveFailed(this, server, sourceType, file, msg);
    }

    @Override
    public void onRequestUUID(DeviceMessageSender server, int sid) {
        DeviceListenerDefaults.onRequestUUID(this, server, sid);
    }

    @Override
    public void onSongParam(DeviceMessageSender server, SongParam songParam, boolean isNotifyApp) {
        DeviceListenerDefaults.onSongParam(this, server, songParam, isNotifyApp);
    }

    @Override
    public void onTrackAllPresetUuids(DeviceMessageSender server, List<String> tracksUuids) {
        // The cast to a raw List only adapts the generic type for the call; the same list object
        // is passed on.
        DeviceListenerDefaults.onTrackAllPresetUuids(this, server, (List) tracksUuids);
    }

    @Override
    public void onTrackColors(DeviceMessageSender server, List<Integer> colors, boolean isNotifyApp) {
        DeviceListenerDefaults.onTrackColors(this, server, colors, isNotifyApp);
    }

    @Override
    public void onTrackNowPresetUUIDs(DeviceMessageSender server, byte trackIndex, List<String> uuids) {
        // The track index stays a byte as received, so the default handler gets the device's own
        // encoding.
        DeviceListenerDefaults.onTrackNowPresetUUIDs(this, server, trackIndex, uuids);
    }

    @Override
    public void onTrackParam(DeviceMessageSender server, TrackParam param, boolean isNotifyApp) {
        DeviceListenerDefaults.onTrackParam(this, server, param, isNotifyApp);
    }

    @Override
    public void onTrackStateChanged(DeviceMessageSender server, byte trackId, byte stateEnabled) {
        DeviceListenerDefaults.onTrackStateChanged(this, server, trackId, stateEnabled);
    }

    @Override
    public void onUpgradeResult(DeviceMessageSender server, byte code) {
        // The upgrade result code is passed on uninterpreted; any meaning is decided by the
        // default handler.
        DeviceListenerDefaults.onUpgradeResult(this, server, code);
    }

    /**
     * Declares no fields or methods; its only instance is the static Companion field above.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
