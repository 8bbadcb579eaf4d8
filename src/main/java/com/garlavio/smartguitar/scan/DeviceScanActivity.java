/*
 * Runs the screen that scans for nearby Bluetooth instruments, lists them and connects to the one
 * chosen or, when asked, to the first one found. It comes as a portrait or landscape subclass,
 * which the intent builder picks. onCreate wires the device list, the event-bus and view-model
 * observers and the listener registrations, then posts the attach of enableFragment and, after
 * that, a fresh ScanFragment. Scan states come back through fragmentListener and are shown by
 * showLoading, showResults, showError or showBleNotSupported. Connect events for currentDevice
 * either show the connected view and queue message 199, or reconnect up to retryLimitCount times
 * before showing the failed view. Message 199 configures the link, sets RESULT_OK and finishes.
 */
package com.garlavio.smartguitar.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.BaseResult;
import com.garlavio.data.DeviceListResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.piano.pages.PianoSettingActivity;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.garlavio.smartguitar.pages.SmartGuitarControlActivity;
import com.garlavio.smartguitar.viewmodel.DeviceViewModel;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import app.guitar.control.HomeFragment;
import app.guitar.control.ScanFragment;
import app.binding.ActionItemBinding;
import app.binding.DeviceScanBinding;
import app.binding.TitleBarBinding2;
import devicescan.DeviceListAdapter;
import app.midi.DeviceTypes;
import app.config.AudioPlayer;
import app.config.WindowUtils;
import app.config.SmartDeviceState;
import app.fretboard.sync.FretboardListenerHub;
import analytics.AnalyticsTracker;
import app.ext.ViewUtils;
import logging.Logger;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registered with DeviceManager and FretboardListenerHub in onCreate and removed in onDestroy.
 * Among the interface callbacks, only onDeviceInfoReceived and onQuarolioDeviceConnectStateResult
 * add behaviour of their own; every other one forwards to its interface's DefaultImpls.
 */
public class DeviceScanActivity extends Hilt_DeviceScanActivity implements DeviceListener, BleCentralListener {
    public static final Companion companion = new Companion(null);

    /**
     * Counts the automatic reconnects made since the last success or final failure, and is
     * compared with retryLimitCount in the failure branch.
     */
    public int retryCount;

    public DeviceScanBinding binding;

    /**
     * Assigned only by fragmentListener.onViewModelReady, so it stays null until a scan fragment
     * reports in. While it is null, the scan button behaves as if no scan were running.
     */
    public DeviceScanViewModel scanner;

    /**
     * The device whose connect events this page follows. It picks the connecting animation and the
     * connected sound, and it is checked by finish, the reconnect button and auto connect; it is
     * written through setCurrentDevice.
     */
    public QuarolioDevice currentDevice;

    /**
     * Must be non-null for a connected event on currentDevice to take the success branch; it is
     * written through setDeviceHandle.
     */
    public DeviceMessageSender deviceHandle;

    /**
     * The scan fragment currently shown. showScanFragment calls its onDestroy before installing a
     * replacement.
     */
    public ScanFragment scanFragment;

    /**
     * Set through setScanning and cleared by showLoading. While it is true, showScanFinished
     * leaves the views alone and showResults does not reveal a hidden device list.
     */
    public boolean isScanning;

    /**
     * Read from the "entrance_name" extra in onCreate and copied into every analytics bundle sent
     * after a connect event.
     */
    public String entranceName;

    /**
     * The number of automatic reconnects a failing connection gets; at 1, the first failure
     * reconnects and the second shows the failed view.
     */
    public int retryLimitCount = 1;

    /**
     * Resolved from this activity's ViewModelStore, default factory and creation extras on the
     * first getViewModel call, and not before.
     */
    public final Lazy<DeviceViewModel> viewModelLazy;

    /**
     * Lazy, so the adapter is built on first use and not in the constructor.
     */
    public final Lazy<DeviceListAdapter> adapterLazy;

    /**
     * Hosted in the container that onCreate adds to the content view. Starting a scan, connecting
     * to a device and the try-again action are all handed to its execute method.
     */
    public final HomeFragment enableFragment;

    // -9223372036854775807L marks "no scan time recorded yet"
    public long lastScanTime;

    /**
     * Receives the scanner and the scan states from each ScanFragment that showScanFragment
     * creates.
     */
    public final ScanFragment.ScanListener fragmentListener;

    /**
     * The single entry point for connecting, shared by the adapter's item taps, the reconnect
     * button, automatic retries and auto connect.
     */
    public final Function1<QuarolioDevice, Unit> connectDeviceAction;

    public DeviceScanActivity() {
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras());
        // The lazy reads connectDeviceAction only on first use. That field is assigned further
        // down in this constructor, so building the adapter eagerly here would pass null.
        this.adapterLazy = LazyKt.lazy(new Function0<DeviceListAdapter>() {
            @Override
            public DeviceListAdapter invoke() {
                return new DeviceListAdapter(DeviceScanActivity.this.connectDeviceAction, DeviceScanActivity.this.isPortrait());
            }
        });
        this.enableFragment = new HomeFragment();
        // Starting at the sentinel lets showResults apply the first batch of results without the
        // time check.
        this.lastScanTime = -9223372036854775807L;
        this.fragmentListener = new ScanFragment.ScanListener() {
            // IdleState shows the scanning view, ResultsState the list, ErrorState its message,
            // and StoppedState the BLE-unsupported message. Any other state changes nothing.
            private void handleScanState(ScanState state, DeviceScanActivity activity) {
                if (state instanceof ScanState.IdleState) {
                    activity.showLoading();
                    return;
                }
                if (state instanceof ScanState.ResultsState) {
                    activity.showResults((ScanState.ResultsState) state);
                    return;
                }
                if (state instanceof ScanState.ErrorState) {
                    activity.showError(((ScanState.ErrorState) state).getMessage());
                    return;
                }
                if (state instanceof ScanState.StoppedState) {
                    activity.showBleNotSupported();
                }
            }

            @Override
            public void onViewModelReady(DeviceScanViewModel deviceScanner) {
                DeviceScanActivity.this.scanner = deviceScanner;
            }

            @Override
            public void onScanResult(ScanState state) {
                // The state is applied through a post to the handler rather than in this callback.
                // If there is no handler, the result is dropped.
                Handler weakHandler = DeviceScanActivity.this.getWeakHandler();
                if (weakHandler != null) {
                    DeviceScanActivity activity = DeviceScanActivity.this;
                    weakHandler.post(() -> handleScanState(state, activity));
                }
            }
        };
        this.connectDeviceAction = new Function1<QuarolioDevice, Unit>() {
            @Override
            public Unit invoke(QuarolioDevice device) {
                // The chosen device is wrapped in a DeviceScanActivity$e$a and passed to
                // enableFragment.execute. Returning Unit makes this object fit the Kotlin function
                // type the adapter receives.
                DeviceScanActivity.this.enableFragment.execute(new DeviceScanActivity$e$a(DeviceScanActivity.this, device));
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * A static shortcut for Java callers, for example
     * DeviceScanActivity.newBuilder(ctx).setLandscape(true).setScanType(type).start().
     */
    public static Companion.IntentBuilder newBuilder(Context context) {
        return Companion.newBuilder(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static IntentBuilder newBuilder(Context context) {
            return new IntentBuilder(context);
        }

        public static IntentBuilder with(Context context) {
            return newBuilder(context);
        }

        /**
         * Collects the launch options; unset fields stay false or null, and each setter returns
         * the builder so calls can be chained.
         */
        public static final class IntentBuilder {
            public final Context context;
            public boolean landscape;
            public String entranceName;
            public String scanType;
            public boolean autoConnect;

            public IntentBuilder(Context context) {
                this.context = context;
            }

            public final IntentBuilder setLandscape(boolean landscape) {
                this.landscape = landscape;
                return this;
            }

            public final IntentBuilder setEntranceName(String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            public final IntentBuilder setScanType(String scanType) {
                this.scanType = scanType;
                return this;
            }

            // The names the connect pages call these setters by: the entrance is the analytics
            // entrance_name, the device (product) type is the scan filter.
            public final IntentBuilder setEntrance(String entranceName) {
                return setEntranceName(entranceName);
            }

            public final IntentBuilder entrance(String entranceName) {
                return setEntranceName(entranceName);
            }

            public final IntentBuilder setDeviceType(String deviceType) {
                return setScanType(deviceType);
            }

            public final IntentBuilder deviceType(String deviceType) {
                return setScanType(deviceType);
            }

            /**
             * The scan filter holds one family: a list of one selects it, a longer list leaves the
             * filter empty, which accepts every recognised family.
             */
            public final IntentBuilder deviceTypes(java.util.List<String> types) {
                // An empty list also sets the filter to null, just like a list of two or more.
                return setScanType(types.size() == 1 ? types.get(0) : null);
            }

            public final IntentBuilder setProductType(String productType) {
                return setScanType(productType);
            }

            public final IntentBuilder setCurrentEntrance(String scanType) {
                return setScanType(scanType);
            }

            /** The scan screen connects to the first device it lists. */
            public final IntentBuilder setAutoConnect(boolean autoConnect) {
                this.autoConnect = autoConnect;
                return this;
            }

            public final IntentBuilder autoConnect(boolean autoConnect) {
                return setAutoConnect(autoConnect);
            }

            /**
             * All three extras are written even when unset, so a null scan_type reaches the
             * ScanFragment arguments as null and auto_connect defaults to false. With landscape
             * true, the intent targets DeviceScanActivityLandscape.
             */
            public final Intent buildIntent() {
                Intent intent;
                if (this.landscape) {
                    intent = new Intent(this.context, DeviceScanActivityLandscape.class);
                } else {
                    intent = new Intent(this.context, DeviceScanActivityPortrait.class);
                }
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("scan_type", this.scanType);
                intent.putExtra("auto_connect", this.autoConnect);
                return intent;
            }

            public final void start() {
                this.context.startActivity(buildIntent());
            }

            /**
             * Use this form when the caller needs the outcome: handleMsg sets RESULT_OK before
             * finishing after a successful connect.
             */
            public final void launch(ActivityResultLauncher<Intent> launcher) {
                launcher.launch(buildIntent());
            }

            /**
             * Same as start: no result comes back to the caller.
             */
            public final void launch() {
                start();
            }
        }
    }

    public final DeviceListAdapter getDeviceAdapter() {
        return (DeviceListAdapter) this.adapterLazy.getValue();
    }

    public final DeviceViewModel getViewModel() {
        return (DeviceViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Throws a NullPointerException if called before onCreate has assigned binding, or after
     * binding has been nulled.
     */
    public final DeviceScanBinding getBinding() {
        DeviceScanBinding deviceScanBinding = this.binding;
        Objects.requireNonNull(deviceScanBinding);
        return deviceScanBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        // binding has to be assigned before any getBinding call below, because getBinding rejects
        // null.
        this.binding = DeviceScanBinding.inflate(LayoutInflater.from(this));
        setContentView(getBinding().getRoot());
        Intent intent = getIntent();
        TextView textView = null;
        // entranceName stays null when the extra is absent, and that null goes into the analytics
        // bundles.
        this.entranceName = intent != null ? intent.getStringExtra("entrance_name") : null;
        TitleBarBinding2 titleLayout = getBinding().titleLayout;
        // The title bar and the back view are null-checked, so this setup also runs with a layout
        // that lacks them.
        if (titleLayout != null) {
            textView = titleLayout.titleText;
        }
        if (textView != null) {
            textView.setText(getString(R.string.add_devices));
        }
        View view = getBinding().backLandView;
        if (view != null) {
            view.setOnClickListener(clicked -> onBackClicked(this, clicked));
        }
        RecyclerView deviceList = getBinding().deviceList;
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        deviceList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        deviceList.setAdapter(getDeviceAdapter());
        // Both observers are bound to this activity's lifecycle and pass device-info and SKU
        // updates straight to the adapter.
        LiveEventBus.get("quarolio_bluetooth_device_info_update").observe(this, device -> onDeviceInfoUpdated(this, (QuarolioDevice) device));
        LiveEventBus.get("quarolio_bluetooth_device_get_sku").observe(this, sku -> onDeviceSkuReceived(this, (Pair) sku));
        LiveData deviceListData = getViewModel().getDeviceListLiveData();
        Function1<DeviceListResult, Unit> onDeviceList = new Function1<DeviceListResult, Unit>() {
            @Override
            public Unit invoke(DeviceListResult result) {
                // A failed fetch is ignored, so the adapter keeps whatever info it already has.
                if (result.isSucceed()) {
                    DeviceListResult.Data data = result.getData();
                    DeviceScanActivity.this.updateDeviceList(data != null ? data.getList() : null);
                }
                return Unit.INSTANCE;
            }
        };
        deviceListData.observe(this, result -> onDeviceList.invoke((DeviceListResult) result));
        getBinding().scanButton.setOnClickListener(clicked -> onScanButtonClicked(this, clicked));
        getBinding().emptyLayout.action.setOnClickListener(clicked -> onTryAgainClicked(this, clicked));
        getBinding().connectFailedView.action.setOnClickListener(clicked -> onReconnectClicked(this, clicked));
        // The new FrameLayout gives enableFragment a container id inside the content view;
        // attachEnableFragment replaces into that id.
        ViewGroup parentLayout = (ViewGroup) findViewById(android.R.id.content);
        FrameLayout enableLayout = new FrameLayout(this);
        enableLayout.setId(R.id.blue_tooth_enable_container);
        parentLayout.addView(enableLayout);
        // Posting defers the fragment transaction until after onCreate returns.
        // attachEnableFragment then posts again, so the first scan starts only after the commit
        // has been queued.
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.post(() -> attachEnableFragment(this));
        }
        setupOrientation();
        // The fetched list feeds the observer above and is read again in showResults to match
        // devices by SKU.
        getViewModel().fetchDeviceList();
        // These two registrations are what deliver connect events and device callbacks to this
        // page.
        DeviceManager.INSTANCE.addListener(this);
        FretboardListenerHub.INSTANCE.addListener(this);
    }

    public static final void onBackClicked(DeviceScanActivity activity, View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void attachEnableFragment(DeviceScanActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.blue_tooth_enable_container, activity.enableFragment).commit();
        Handler weakHandler = activity.getWeakHandler();
        if (weakHandler != null) {
            weakHandler.post(() -> onEnableFragmentAttached(activity));
        }
    }

    /**
     * The first scan of the page starts here, once enableFragment has been attached.
     */
    public static final void onEnableFragmentAttached(DeviceScanActivity activity) {
        activity.showScanFragment();
    }

    public static final void onDeviceInfoUpdated(DeviceScanActivity activity, QuarolioDevice device) {
        activity.getDeviceAdapter().updateDeviceInfo(device);
    }

    public static final void onDeviceSkuReceived(DeviceScanActivity activity, Pair sku) {
        activity.getDeviceAdapter().updateSku(sku);
    }

    /**
     * Toggles the scan. If the scanner reports an active scan, the scan is stopped and the button
     * offers to scan again; otherwise a new ScanFragment is installed and the button offers to
     * cancel.
     */
    public static final void onScanButtonClicked(DeviceScanActivity activity, View view) {
        DeviceScanViewModel deviceScanner = activity.scanner;
        if (deviceScanner != null && deviceScanner.getScanActive()) {
            activity.getBinding().scanButton.setText(activity.getString(R.string.scan_again));
            DeviceScanViewModel deviceScanner2 = activity.scanner;
            if (deviceScanner2 != null) {
                deviceScanner2.stopScan(true);
            }
            activity.getBinding().scanningTextView.setText(activity.getString(R.string.finished_scan));
        } else {
            activity.getBinding().scanButton.setText(activity.getString(R.string.cancel));
            // A fresh fragment runs the new scan; showScanFragment clears the current list first.
            activity.showScanFragment();
            activity.getBinding().scanningTextView.setText(activity.getString(R.string.find_device));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Accessors the separate callback classes (DeviceScanActivity$d, DeviceScanActivity$e$a) use.
    public static final void showScanFragmentOf(DeviceScanActivity activity) {
        activity.showScanFragment();
    }

    /** A new scan applies its first results at once, as after onResume. */
    public static final void resetScanState(DeviceScanActivity activity) {
        activity.lastScanTime = -9223372036854775807L;
    }

    public static final void setCurrentDevice(DeviceScanActivity activity, QuarolioDevice device) {
        activity.currentDevice = device;
    }

    public static final void showConnectingState(DeviceScanActivity activity) {
        activity.showConnecting();
    }

    public static final void setScanning(DeviceScanActivity activity, boolean scanning) {
        activity.isScanning = scanning;
    }

    public static final void setDeviceHandle(DeviceScanActivity activity, DeviceMessageSender handle) {
        activity.deviceHandle = handle;
    }

    public static final void onTryAgainClicked(DeviceScanActivity activity, View view) {
        // The retry runs as a DeviceScanActivity$d through enableFragment.execute.
        activity.enableFragment.execute(new DeviceScanActivity$d(activity));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onReconnectClicked(DeviceScanActivity activity, View view) {
        // Does nothing until a device has been chosen, because connectDeviceAction needs a device.
        QuarolioDevice quarolioDevice = activity.currentDevice;
        if (quarolioDevice != null) {
            activity.connectDeviceAction.invoke(quarolioDevice);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills in Kotlin default arguments: bit 2 of mask replaces retryLimit with 0, and a non-null
     * marker throws. For example, saveType$default(this, type, 0, 2, null) calls saveType(type,
     * 0).
     */
    public static void saveType$default(DeviceScanActivity deviceScanActivity, String name, int retryLimit, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveType");
        }
        if ((mask & 2) != 0) {
            retryLimit = 0;
        }
        deviceScanActivity.saveType(name, retryLimit);
    }

    /**
     * Hides the scan group and the other connection views, then replays the device's connecting
     * animation inside the failed view.
     */
    private final void showConnectFailed() {
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            ViewUtils.hide(group);
        }
        ViewUtils.hide(getBinding().connectedView);
        ViewUtils.hide(getBinding().connectingView);
        ViewUtils.show(getBinding().connectFailedView.getRoot());
        String animationFile = getConnectingAnimation();
        if (animationFile != null) {
            getBinding().connectFailedView.animation.setAnimation(animationFile);
        }
        getBinding().connectFailedView.animation.playAnimation();
    }

    /**
     * The connected sound is skipped for free-guitar and flow-key devices; with no currentDevice,
     * it plays.
     */
    private final void showConnected() {
        QuarolioDevice quarolioDevice = this.currentDevice;
        if (quarolioDevice == null || !DeviceTypes.isFreeGuitar(quarolioDevice)) {
            QuarolioDevice quarolioDevice2 = this.currentDevice;
            if (quarolioDevice2 == null || !DeviceTypes.isFlowKey(quarolioDevice2)) {
                AudioPlayer.INSTANCE.playRawResource("s_connected");
            }
        }
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            ViewUtils.hide(group);
        }
        ViewUtils.hide(getBinding().connectingView);
        ViewUtils.hide(getBinding().connectFailedView.getRoot());
        ViewUtils.show(getBinding().connectedView);
        getBinding().connectedAnimView.playAnimation();
    }

    /**
     * The animation file is chosen from currentDevice by getConnectingAnimation; the connected
     * view is not hidden here.
     */
    private final void showConnecting() {
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            ViewUtils.hide(group);
        }
        ViewUtils.hide(getBinding().connectFailedView.getRoot());
        ViewUtils.show(getBinding().connectingView);
        String animationFile = getConnectingAnimation();
        if (animationFile != null) {
            getBinding().connectingAnimView.setAnimation(animationFile);
        }
        getBinding().connectingAnimView.playAnimation();
    }

    /**
     * Forwards to the interface default; this page adds nothing for running-status updates.
     */
    @Override
    public void onRunningStatusChanged(QuarolioDevice quarolioDevice, long timeStamp, BleCentralRunningStatusT bleCentralRunningStatusT) {
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, quarolioDevice, timeStamp, bleCentralRunningStatusT);
    }

    @Override
    public void onTuningDataReceived(QuarolioDevice quarolioDevice, long timeStamp, int packageId, int capoIndex, int tuningId, String tuningName, int[] midiNotes) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, quarolioDevice, timeStamp, packageId, capoIndex, tuningId, tuningName, midiNotes);
    }

    @Override
    public void onDeviceInfoReceived(QuarolioDevice device, long protocolId, int stringCount, int productionMode, int adcDebug, int inited, int resv, String mac) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, device, protocolId, stringCount, productionMode, adcDebug, inited, resv, mac);
        // The guitar control page opens only when productionMode, adcDebug and inited are all 0.
        // This page is not finished here.
        if (productionMode == 0 && adcDebug == 0 && inited == 0) {
            startActivity(new Intent(this, SmartGuitarControlActivity.class));
        }
    }

    /**
     * Checks run in order. SmartDrum gives the drum animation, SmartDrum2 the second drum
     * animation, a synthesizer the synthesizer animation, and EPiano or FlowKey the piano
     * animation. FreeGuitar, Hush or PlugOne fall through the nested ifs to the viva animation.
     * Anything else, including a null currentDevice, gets the drum animation again.
     */
    public final String getConnectingAnimation() {
        QuarolioDevice quarolioDevice = this.currentDevice;
        if (quarolioDevice != null && DeviceTypes.isSmartDrum(quarolioDevice)) {
            return "scan/drum_connecting.json";
        }
        QuarolioDevice quarolioDevice2 = this.currentDevice;
        if (quarolioDevice2 != null && DeviceTypes.isSmartDrum2(quarolioDevice2)) {
            return "scan/donner_beat_connecting.json";
        }
        QuarolioDevice quarolioDevice3 = this.currentDevice;
        if (quarolioDevice3 != null && DeviceTypes.isSynthesizer(quarolioDevice3)) {
            return "scan/medo_connecting.json";
        }
        QuarolioDevice quarolioDevice4 = this.currentDevice;
        if (quarolioDevice4 == null || !DeviceTypes.isEPiano(quarolioDevice4)) {
            QuarolioDevice quarolioDevice5 = this.currentDevice;
            if (quarolioDevice5 == null || !DeviceTypes.isFlowKey(quarolioDevice5)) {
                QuarolioDevice quarolioDevice6 = this.currentDevice;
                if (quarolioDevice6 == null || !DeviceTypes.isFreeGuitar(quarolioDevice6)) {
                    QuarolioDevice quarolioDevice7 = this.currentDevice;
                    if (quarolioDevice7 == null || !DeviceTypes.isHush(quarolioDevice7)) {
                        QuarolioDevice quarolioDevice8 = this.currentDevice;
                        if (quarolioDevice8 == null || !DeviceTypes.isPlugOne(quarolioDevice8)) {
                            return "scan/drum_connecting.json";
                        }
                    }
                }
                return "scan/viva_connecting.json";
            }
        }
        return "scan/piano_connecting.json";
    }

    /**
     * Retries the lookup while the result reports failure, and stops once retryLimit exceeds 2.
     * Starting at 0, the calls run with 0, 1 and 2 and then return at 3, so at most three requests
     * are made.
     */
    public final void saveType(String name, int retryLimit) {
        if (retryLimit > 2) {
            return;
        }
        getViewModel().fetchUserInfoByCode(name, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object result) {
                BaseResult it = (BaseResult) result;
                if (!it.isSucceed()) {
                    DeviceScanActivity.this.saveType(name, retryLimit + 1);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * After super.finish, a link for currentDevice that is not connected is released from
     * DeviceManager and disconnected. A connected link is kept open for the pages that follow.
     */
    @Override
    public void finish() {
        super.finish();
        QuarolioDevice quarolioDevice = this.currentDevice;
        if (quarolioDevice != null) {
            DeviceManager deviceManager = DeviceManager.INSTANCE;
            DeviceMessageSender conn = deviceManager.getDeviceConnection(quarolioDevice);
            if (conn != null) {
                Logger.INSTANCE.log("isConnected:" + conn.isConnected());
                if (!conn.isConnected()) {
                    deviceManager.releaseDevice(quarolioDevice);
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * The work runs through enableFragment.execute. Inside, the adapter is cleared, the previous
     * fragment's onDestroy is called, and a new ScanFragment carrying the intent's scan_type and
     * fragmentListener replaces the content container.
     */
    public final void showScanFragment() {
        this.enableFragment.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getDeviceAdapter().clearDevices();
                ScanFragment oldFragment = DeviceScanActivity.this.scanFragment;
                if (oldFragment != null) {
                    oldFragment.onDestroy();
                }
                ScanFragment fragment = new ScanFragment();
                Bundle bundle = new Bundle();
                bundle.putString("scan_type", getIntent().getStringExtra("scan_type"));
                fragment.setArguments(bundle);
                fragment.setListener(DeviceScanActivity.this.fragmentListener);
                DeviceScanActivity.this.scanFragment = fragment;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(android.R.id.content, DeviceScanActivity.this.scanFragment).commit();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * super.handleMsg runs first for every message; only what == 199 is handled here.
     */
    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 199: connection settled, configure the device and leave the scan page
        if (msg.what == 199) {
            // The lookup uses currentDevice as it is now, which may be null.
            DeviceMessageSender connection = DeviceManager.INSTANCE.getDeviceConnection(this.currentDevice);
            DeviceMessageSender bleCentralConnection = null;
            if (connection instanceof BleCentralConnection) {
                bleCentralConnection = connection;
            }
            if (bleCentralConnection != null) {
                // The upgrade packet length is 256 on Android 13 (TIRAMISU) and later, and 512
                // below that. It is set only for BLE central links.
                RanUtils.setUpgradePacketLength(bleCentralConnection.getConnectionId(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 256 : 512);
            }
            QuarolioDevice quarolioDevice = this.currentDevice;
            if (quarolioDevice != null && DeviceTypes.isEPiano(quarolioDevice)) {
                // An electric piano opens its settings page; every device type still gets
                // RESULT_OK and finish.
                startActivity(new Intent(this, PianoSettingActivity.class));
            }
            // A caller started for a result sees success.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns the scan section to its idle look: animation stopped and rewound to 0, finished
     * text, and a scan-again button. It is skipped while isScanning is true.
     */
    public final void showScanFinished() {
        if (!this.isScanning) {
            ViewUtils.show(getBinding().scanLayoutGroup);
            getBinding().scanView.cancelAnimation();
            getBinding().scanView.setProgress(0.0f);
            getBinding().scanningTextView.setText(getString(R.string.finished_scan));
            getBinding().scanButton.setText(getString(R.string.scan_again));
        }
    }

    /** The portrait and landscape screens are the two subclasses the intent builder picks. */
    public final boolean isPortrait() {
        return !(this instanceof DeviceScanActivityLandscape);
    }

    public final void setupOrientation() {
        if (!isPortrait()) {
            // Landscape hides the status and navigation bars (full screen).
            WindowUtils.INSTANCE.setFullscreen(this, false);
        }
    }

    /**
     * Shows the empty layout with the title only; the content and the action button are hidden, so
     * this view offers no retry.
     */
    public final void showBleNotSupported() {
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            ViewUtils.hide(group);
        }
        ActionItemBinding emptyLayout = getBinding().emptyLayout;
        ViewUtils.show(emptyLayout.getRoot());
        TextView title = emptyLayout.title;
        ViewUtils.show(title);
        TextView content = emptyLayout.content;
        ViewUtils.hide(content);
        YYButton action = emptyLayout.action;
        ViewUtils.hide(action);
        emptyLayout.title.setText("BLE scanning is not supported on this device");
    }

    @Override
    public void onMessageReceived(QuarolioDevice quarolioDevice, String message) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, quarolioDevice, message);
    }

    /**
     * Same layout as showBleNotSupported, but the title is the scanner's message; the message
     * itself is not logged.
     */
    public final void showError(String message) {
        Logger.INSTANCE.log("showError: ");
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            ViewUtils.hide(group);
        }
        ActionItemBinding emptyLayout = getBinding().emptyLayout;
        ViewUtils.show(emptyLayout.getRoot());
        TextView title = emptyLayout.title;
        ViewUtils.show(title);
        TextView content = emptyLayout.content;
        ViewUtils.hide(content);
        YYButton action = emptyLayout.action;
        ViewUtils.hide(action);
        emptyLayout.title.setText(message);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The DeviceManager and FretboardListenerHub registrations from onCreate are removed here.
        DeviceManager.INSTANCE.removeListener(this);
        FretboardListenerHub.INSTANCE.removeListener(this);
    }

    /**
     * Events drive the page state only when device equals currentDevice. An exception is a
     * different device of the saved device type reporting connected: the page finishes at once.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
        if (!Objects.equals(this.currentDevice, device) && connected && Objects.equals(device != null ? device.getType() : null, SmartDeviceState.INSTANCE.getDeviceType())) {
            finish();
            return;
        }
        // Every event about another device stops here, so the analytics below count only
        // currentDevice.
        if (!Objects.equals(this.currentDevice, device)) {
            return;
        }
        // Success requires both connected and a deviceHandle. A connected event that arrives while
        // deviceHandle is null goes to the else branch.
        if (connected && this.deviceHandle != null) {
            this.retryCount = 0;
            DeviceMessageSender connection = DeviceManager.INSTANCE.getDeviceConnection(device);
            if (connection != null && connection instanceof BleCentralConnection) {
                // The version call is made only on BLE central links, through the connection id.
                RanUtils.getVersion(connection.getConnectionId());
            }
            Handler weakHandler = getWeakHandler();
            if (weakHandler != null) {
                // The page shows the connected view for 2000 ms before message 199 configures the
                // link and closes it; a final failure removes a pending 199.
                weakHandler.sendEmptyMessageDelayed(199, 2000L);
            }
            showConnected();
            SmartDeviceState state = SmartDeviceState.INSTANCE;
            // The type is stored and sent to saveType only when the device differs from the saved
            // type, so a reconnect of the same type does not send it again.
            if (!state.isDeviceType(device)) {
                state.updateDeviceType(device);
                if (device != null) {
                    String type = device.getType();
                    if (type != null) {
                        saveType$default(this, type, 0, 2, null);
                    }
                }
            }
        } else {
            Logger.INSTANCE.log("连接失败, retryCount " + this.retryCount + ", retryLimitCount " + this.retryLimitCount);
            int count = this.retryCount;
            // With retryLimitCount 1 and retryCount starting at 0, a failure triggers one
            // automatic reconnect and the second failure shows the failed view. The counter resets
            // to 0 on success and on final failure. A page that is closing (whose finish has just
            // dropped the link) does not reconnect.
            if (count < this.retryLimitCount) {
                this.retryCount = count + 1;
                QuarolioDevice quarolioDevice = this.currentDevice;
                if (quarolioDevice != null && !isFinishing()) {
                    this.connectDeviceAction.invoke(quarolioDevice);
                }
            } else {
                this.retryCount = 0;
                Handler weakHandler = getWeakHandler();
                if (weakHandler != null) {
                    weakHandler.removeMessages(199);
                }
                showConnectFailed();
            }
        }
        // Connected events log a guitar event for smart guitars, and a Bluetooth result for smart
        // drums that are not on USB, which also starts the disconnect timer.
        if (connected) {
            if (device != null && DeviceTypes.isSmartGuitar(device)) {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", this.entranceName);
                bundle.putBoolean("is_first_time", false);
                tracker.logEvent("ConnectGuitarSuccess", bundle, true);
            }
            if (device != null && DeviceTypes.isSmartDrum(device) && !device.isUsb()) {
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", this.entranceName);
                bundle.putString("connect_type", "Bluetooth");
                bundle.putBoolean("is_first_time", false);
                bundle.putBoolean("is_success", true);
                AnalyticsTracker.logEvent$default(tracker, "ConnectDrumResult", bundle, false, 4, null);
                tracker.trackTimerStart("DisconnectDrumSuccess");
            }
        }
        // USB devices skip the general connect result; a null device still logs it.
        if (device != null && device.isUsb()) {
            return;
        }
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", this.entranceName);
        bundle.putString("connect_type", "Bluetooth");
        bundle.putBoolean("is_first_time", true);
        bundle.putBoolean("is_success", connected);
        AnalyticsTracker.logEvent$default(tracker, "ConnectResult", bundle, false, 4, null);
    }

    @Override
    public void onResume() {
        // Resets the sentinel, so the first results after returning to the page are applied
        // without the time check.
        super.onResume();
        this.lastScanTime = -9223372036854775807L;
    }

    /**
     * Clears isScanning and shows the scanning state: scan group visible, every empty, connecting,
     * connected and failed view hidden, animation running, and a cancel button.
     */
    public final void showLoading() {
        Logger.INSTANCE.log("showLoading");
        this.isScanning = false;
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            ViewUtils.show(group);
        }
        ViewUtils.hide(getBinding().emptyLayout.getRoot());
        ViewUtils.hide(getBinding().connectingView);
        ViewUtils.hide(getBinding().connectedView);
        ViewUtils.hide(getBinding().connectFailedView.getRoot());
        getBinding().scanView.playAnimation();
        getBinding().scanningTextView.setText(getString(R.string.find_device));
        getBinding().scanButton.setText(getString(R.string.cancel));
    }

    @Override
    public void onConfigChanged(QuarolioDevice quarolioDevice, long timeStamp, int messageId, BleCentralConfigT configT) {
        BleCentralListener.DefaultImpls.onConfigChanged(this, quarolioDevice, timeStamp, messageId, configT);
    }

    /**
     * Unlike the error views, this one shows the content tip and the try-again button, which is
     * wired to onTryAgainClicked in onCreate.
     */
    public final void showNoDeviceFound() {
        Group group = getBinding().scanLayoutGroup;
        if (group != null) {
            group.setVisibility(View.GONE);
        }
        ActionItemBinding emptyLayout = getBinding().emptyLayout;
        ViewUtils.show(emptyLayout.getRoot());
        YYButton action = emptyLayout.action;
        ViewUtils.show(action);
        TextView title = emptyLayout.title;
        ViewUtils.show(title);
        TextView content = emptyLayout.content;
        ViewUtils.show(content);
        emptyLayout.title.setText(getString(R.string.no_device_found));
        emptyLayout.content.setText(getString(R.string.turn_device_tips));
        emptyLayout.action.setText(getString(R.string.try_again));
    }

    /**
     * Applies one batch of results. A batch flagged as scanning also calls showScanFinished, which
     * only acts when isScanning is false.
     */
    public final void showResults(ScanState.ResultsState scanState) {
        Logger.INSTANCE.log("xxxxxx--------showResults");
        if (scanState.isScanning()) {
            showScanFinished();
        }
        if (!scanState.getScanResults().isEmpty()) {
            if (!this.isScanning && getBinding().deviceList.getVisibility() != View.VISIBLE) {
                ViewUtils.show(getBinding().deviceList);
            }
            // A batch is applied when no time is recorded, when more than 120 ms have passed since
            // lastScanTime, or when the batch is flagged as scanning. With lastScanTime at the
            // sentinel, the first clause alone lets it through.
            if (this.lastScanTime == -9223372036854775807L || System.currentTimeMillis() - this.lastScanTime > 120L || scanState.isScanning()) {
                Map scanResults = scanState.getScanResults();
                // only devices that advertise a name are listed
                Map<Object, QuarolioDevice> namedResults = new LinkedHashMap<>();
                Iterator iterator = scanResults.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    BluetoothDevice bluetoothDevice = ((QuarolioDevice) entry.getValue()).getDevice();
                    String deviceName = bluetoothDevice != null ? bluetoothDevice.getName() : null;
                    if (!TextUtils.isEmpty(deviceName)) {
                        namedResults.put(entry.getKey(), (QuarolioDevice) entry.getValue());
                    }
                }
                Collection<QuarolioDevice> devices = new ArrayList<>(namedResults.size());
                for (Map.Entry<Object, QuarolioDevice> entry : namedResults.entrySet()) {
                    QuarolioDevice device = entry.getValue();
                    // A device with a SKU takes every entry from the fetched list whose SKU
                    // matches it, after renaming that entry to the Bluetooth name. If two entries
                    // match, the later one stays attached. Devices without a SKU, or batches
                    // arriving before a successful fetch, are listed unchanged.
                    if (!TextUtils.isEmpty(device.getSku())) {
                        DeviceListResult value = (DeviceListResult) getViewModel().getDeviceListLiveData().getValue();
                        if (value != null && value.isSucceed()) {
                            DeviceListResult result = (DeviceListResult) getViewModel().getDeviceListLiveData().getValue();
                            if (result != null) {
                                DeviceListResult.Data data = result.getData();
                                if (data != null) {
                                    List<SmartDeviceInfo> infoList = data.getList();
                                    if (infoList != null) {
                                        for (SmartDeviceInfo info : infoList) {
                                            if (Objects.equals(info.getSku(), device.getSku())) {
                                                BluetoothDevice bluetoothDevice = device.getDevice();
                                                info.setName(bluetoothDevice != null ? bluetoothDevice.getName() : null);
                                                device.setDeviceInfo(info);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    devices.add(device);
                }
                // The adapter receives a list copy in the same order as the name-filtered map.
                List resultList = CollectionsKt.toList(devices);
                getDeviceAdapter().updateDevices(resultList);
                // Started with auto connect: the first listed device is connected, once.
                if (this.currentDevice == null && !resultList.isEmpty() && getIntent().getBooleanExtra("auto_connect", false)) {
                    this.connectDeviceAction.invoke((QuarolioDevice) resultList.get(0));
                }
            }
        } else if (!scanState.isFiltered()) {
            // An empty batch shows the no-device view only when the scanner did not filter it; a
            // filtered empty batch leaves the screen as it was.
            showNoDeviceFound();
        }
    }

    @Override
    public void onDeviceReady(QuarolioDevice quarolioDevice) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, quarolioDevice);
    }

    /**
     * A null or empty list is ignored, so earlier device info in the adapter is not cleared.
     */
    public final void updateDeviceList(List<SmartDeviceInfo> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                getDeviceAdapter().updateDeviceInfoList(list);
            }
        }
    }

    @Override
    public void onProgressUpdated(QuarolioDevice quarolioDevice, long timeStamp, int current, int total) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, quarolioDevice, timeStamp, current, total);
    }

    @Override
    public void onTextReceived(QuarolioDevice quarolioDevice, long timeStamp, int id, String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, quarolioDevice, timeStamp, id, text);
    }

    @Override
    public void onStateChanged(QuarolioDevice quarolioDevice, int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, quarolioDevice, state);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice quarolioDevice, BleCentralTunningSelT bleCentralTunningSelT) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, quarolioDevice, bleCentralTunningSelT);
    }

    @Override
    public void onDeviceListReceived(QuarolioDevice quarolioDevice, List list) {
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, quarolioDevice, list);
    }

    /**
     * The landscape subclass makes isPortrait return false, which turns on full screen and the
     * landscape adapter layout.
     */
    public static final class DeviceScanActivityLandscape extends DeviceScanActivity {}

    /**
     * The portrait subclass keeps the defaults; buildIntent targets it whenever landscape is
     * false.
     */
    public static final class DeviceScanActivityPortrait extends DeviceScanActivity {}
}
