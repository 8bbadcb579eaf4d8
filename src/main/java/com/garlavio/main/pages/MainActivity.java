/*
 * Hosts the main screen. It sends users who are not logged in to a sign-in screen, then picks a
 * home fragment from the stored smart-device type and keeps MIDI device connections in step with
 * what is attached. onCreate wires up LiveEventBus topics, a local push-token receiver, a
 * Bluetooth state receiver, the DeviceManager listener and a MidiManager device callback, and
 * onDestroy undoes them. The device type moves from SmartDeviceState and the view model's fetched
 * mode through updateDeviceType and setMainPage into showMode, which swaps the fragment in
 * R.id.container. MIDI devices, whether attached at launch or added later, pass through
 * connectFromList and connectMidiDevice, which open a connect guide and hand the connection to
 * DeviceConnector; the guide closes when DeviceManager reports that device as connected.
 */
package com.garlavio.main.pages;


import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import android.view.WindowManager;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.transport.DeviceMessageSender;

import com.google.gson.Gson;

import com.garlavio.data.Banners;
import com.garlavio.data.DeviceModeSelectedResult;
import com.garlavio.data.Instrument;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.main.viewmodels.MainViewModel;
import com.garlavio.medo.pages.MedoMainFragment;
import com.garlavio.medo.studio.viewmodels.DemoRecordModel;
import com.garlavio.medo.studio.viewmodels.SampleRecordModel;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.garlavio.user.pages.SmartDeviceSelectActivity;
import com.garlavio.utils.DonnerToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import app.midi.DeviceTypes;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ext.ActivityUtilsKt;
import app.ext.ToastUtils;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.navigation.BannerNavigator;

import app.push.PushIntentHandler;
import app.push.PushTokenStore;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import loading.LoadingDialogs;

import app.midi2.MidiDeviceMatcher;

import storage.StoragePermissionChecker;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import app.binding.MainActivityBinding;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fcm.FcmMessageHandler;

import app.main.popup.AppUpdateChecker;

import app.device2.DeviceBootstrap;
import app.device2.DeviceConnector;


import config.EnvironmentConfig;



import kotlin.text.StringsKt;

import app.config.AppPreferences;
import app.config.PermissionUtils;
import app.config.SmartDeviceState;
import app.config.UserSession;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import logging.Logger;

import analytics.AnalyticsTracker;

import kotlin.collections.CollectionsKt;




import app.otg.connectguide.ConnectGuideDialog;


import drum.connect.DeviceInfoHolder;

import app.permission.PermissionRequests;

import app.transfer.DeviceManager;
import app.transfer.DeviceListener;

/**
 * Besides hosting the UI, the activity is a DeviceListener. It is added to DeviceManager in
 * onCreate and removed in onDestroy, and connect-state results arrive in
 * onQuarolioDeviceConnectStateResult.
 */
public final class MainActivity extends Hilt_MainActivity implements DeviceListener {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Assigned in onCreate only after the login check passes, so it stays null when onCreate
     * finishes early and redirects to sign-in.
     */
    public MainActivityBinding binding;
    /**
     * The connect guide for the current MIDI connection attempt. Each showConnectGuide call
     * replaces it. It is cancelled when the matching device reports connected and dismissed in
     * onDestroy if still showing.
     */
    public ConnectGuideDialog guideDialog;
    /**
     * Resolves MainViewModel on the first getMainViewModel call, using the store, factory and
     * extras providers built from this activity.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new StoreProvider(this), new FactoryProvider(this), new ExtrasProvider(null, this));
    /**
     * Holds the device returned by the last DeviceConnector.connect call.
     * onQuarolioDeviceConnectStateResult compares reported devices against it to decide when the
     * guide can close.
     */
    public QuarolioDevice connectedDevice;
    /**
     * Built on the first getMidiManager call; onCreate and onDestroy both check the result for
     * null before using it.
     */
    public final Lazy midiManagerLazy = LazyKt.lazy(new Function0() {
        @Override
        public MidiManager invoke() {
            return MidiDeviceMatcher.INSTANCE.getMidiManager(MainActivity.this);
        }
    });
    /**
     * Watches MIDI devices appearing and disappearing after launch. Registered in onCreate on a
     * background executor or thread and unregistered in onDestroy.
     */
    public final MidiManager.DeviceCallback deviceCallback = new MidiManager.DeviceCallback() {
        @Override
        public void onDeviceAdded(MidiDeviceInfo device) {
            super.onDeviceAdded(device);
            // A null device or a null properties bundle yields a null value here, so such a device
            // is treated like one without a bluetooth_device entry and takes the connect path.
            Bundle properties = device != null ? device.getProperties() : null;
            Object bluetoothDevice = properties != null ? properties.get("bluetooth_device") : null;
            // Only devices whose properties carry no bluetooth_device entry are connected from
            // this callback; Bluetooth MIDI devices are left alone here.
            if (bluetoothDevice == null) {
                Log.e("MainActivity", "onDeviceAdded:" + device);
                Handler mHandler = MainActivity.this.getWeakHandler();
                if (mHandler != null) {
                    // The connect work is posted to the activity's handler rather than run on the
                    // callback thread. If that handler is null, the addition is dropped.
                    mHandler.post(() -> onDeviceAdded$lambda$0(MainActivity.this, device));
                }
            }
        }

        @Override
        public void onDeviceStatusChanged(MidiDeviceStatus status) {
            super.onDeviceStatusChanged(status);
            Logger.Companion logger = Logger.Companion;
            // Status changes are only logged; they never trigger a connect or disconnect.
            logger.debug("onDeviceStatusChanged:" + (status != null ? status.getDeviceInfo() : null));
        }

        @Override
        public void onDeviceRemoved(MidiDeviceInfo device) {
            super.onDeviceRemoved(device);
            Log.e("MainActivity", "onDeviceRemoved:" + device);
            Handler mHandler = MainActivity.this.getWeakHandler();
            if (mHandler != null) {
                // After 200 ms the current device list is read again and passed to
                // connectFromList. With two devices attached, removing one makes the activity try
                // to connect the one that remains.
                mHandler.postDelayed(() -> onDeviceRemoved$lambda$1(MainActivity.this, MidiDeviceMatcher.INSTANCE.getDeviceInfoList(MainActivity.this)), 200L);
            }
        }
    };
    /**
     * Registered in onCreate for BluetoothAdapter.ACTION_STATE_CHANGED and unregistered in
     * onDestroy.
     */
    public final BluetoothStateReceiver bluetoothReceiver = new BluetoothStateReceiver();
    public ConnectGuideDialog connectGuideDialog;
    public final Lazy sampleRecordLazy = LazyKt.lazy(new Function0() {
        @Override
        public Lazy invoke() {
            return new ViewModelLazy(Reflection.getOrCreateKotlinClass(SampleRecordModel.class), new ActivityStoreProvider(MainActivity.this), new ActivityFactoryProvider(MainActivity.this), new ActivityExtrasProvider(null, MainActivity.this));
        }
    });
    public final Lazy demoRecordLazy = LazyKt.lazy(new Function0() {
        @Override
        public Lazy invoke() {
            return new ViewModelLazy(Reflection.getOrCreateKotlinClass(DemoRecordModel.class), new SecondStoreProvider(MainActivity.this), new SecondFactoryProvider(MainActivity.this), new SecondExtrasProvider(null, MainActivity.this));
        }
    });
    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires. The callback ignores the result code: it shows the welcome toast for 2000 ms and
     * refreshes user info.
     */
    public final ActivityResultLauncher welcomeLauncher = registerForActivityResult(new StartActivityForResult(), it -> welcomeLauncher$lambda$0(this, (ActivityResult) it));
    public final BroadcastReceiver pushTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent != null ? intent.getAction() : null;
            // Registered with LocalBroadcastManager in onCreate. Only action_push_verify_token is
            // acted on, and its push_token extra, which may be null, is handed to the view model
            // for upload.
            if (Intrinsics.areEqual(action, "action_push_verify_token")) {
                mainViewModelOf(MainActivity.this).uploadPushToken(intent.getStringExtra("push_token"));
            }
        }
    };
    /**
     * One checker per activity instance; onResume asks it to check for updates each time the
     * activity resumes.
     */
    public final AppUpdateChecker updateChecker = new AppUpdateChecker();

    static {
        $stable = 8;
    }

    public MainActivity() {
    }

    public static final void onDeviceAdded$lambda$0(MainActivity mainActivity, MidiDeviceInfo midiDeviceInfo) {
        mainActivity.connectMidiDevice(midiDeviceInfo);
    }

    public static final void onDeviceRemoved$lambda$1(MainActivity mainActivity, List list) {
        mainActivity.connectFromList(list);
    }

    public static final MainViewModel mainViewModelOf(MainActivity mainActivity) {
        return mainActivity.getMainViewModel();
    }

    public static final void welcomeLauncher$lambda$0(MainActivity mainActivity, ActivityResult activityResult) {
        ToastUtils.show(mainActivity, R.string.welcome_to_join_us, 2000);
        mainActivity.getMainViewModel().refreshUserInfo();
    }

    public static final void setMainPage$lambda$0(MainActivity mainActivity) {
        mainActivity.setMainPage();
    }

    /**
     * Runs 200 ms after connectMidiDevice schedules it and replaces connectedDevice with whatever
     * DeviceConnector.connect returns for that type and device.
     */
    public static final void connectMidiDevice$lambda$0(MainActivity mainActivity, String str, MidiDeviceInfo midiDeviceInfo) {
        mainActivity.connectedDevice = DeviceConnector.INSTANCE.connect(str, midiDeviceInfo);
    }

    public final MidiManager getMidiManager() {
        return (MidiManager) this.midiManagerLazy.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Opens the sign-in router only when the intent carries go_signin=true. The 300 ms delay on
     * the main looper lets the current activity work finish before the router starts.
     */
    public final void handleSignInIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("go_signin", false)) {
            MainActivity mainActivity = this;
            new Handler(Looper.getMainLooper()).postDelayed(() -> handleSignInIntent$lambda$0(mainActivity), 300L);
        }
    }

    public static final void handleSignInIntent$lambda$0(MainActivity mainActivity) {
        SignInRouterActivity.Companion.with(mainActivity).start();
    }

    /**
     * Only intents that carry a data Uri are routed to BannerNavigator; a null intent or one
     * without data is ignored.
     */
    public final void handleDeepLinkIntent(Intent intent) {
        Uri data;
        if (intent != null && (data = intent.getData()) != null) {
            BannerNavigator.INSTANCE.handleDeepLink(this, data);
        }
    }

    public final void handleSignIn() {
        afterSignIn();
    }

    public final void afterSignIn() {
    }

    /**
     * On Android below 13, or when POST_NOTIFICATIONS is already granted, the push token is
     * registered at once. Otherwise the permission is requested first. In both cases registration
     * happens only in the CN environment.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.INSTANCE.hasPermissions(Manifest.permission.POST_NOTIFICATIONS)) {
            if (EnvironmentConfig.INSTANCE.isCnEnvironment()) {
                PushTokenStore.INSTANCE.register(this);
            }
        } else {
            PermissionRequests.requestPermission(this, Manifest.permission.POST_NOTIFICATIONS, new Function2() {
                @Override
                public Object invoke(Object granted, Object deniedWithoutAsking) {
                    this.invoke(((Boolean) granted).booleanValue(), ((Boolean) deniedWithoutAsking).booleanValue());
                    return Unit.INSTANCE;
                }

                // deniedWithoutAsking is only logged; just the granted flag decides whether push
                // registration runs.
                public final void invoke(boolean granted, boolean deniedWithoutAsking) {
                    Logger.Companion.info("post notification permission is " + (granted ? "granted" : "not granted") + ", deniedWithoutAsking = " + deniedWithoutAsking);
                    if (granted && EnvironmentConfig.INSTANCE.isCnEnvironment()) {
                        PushTokenStore.INSTANCE.register(MainActivity.this);
                    }
                }
            });
        }
    }

    /**
     * An empty stored device type sends the user to SmartDeviceSelectActivity (from
     * register_select, flag set) instead of showing any home fragment.
     */
    public final void setMainPage() {
        String deviceType = SmartDeviceState.INSTANCE.getDeviceType();
        Logger.Companion.debug("setMainPage:" + deviceType);
        if (TextUtils.isEmpty(deviceType)) {
            SmartDeviceSelectActivity.Companion.with(this).from("register_select").setFlag(true).start();
        } else {
            // Mask value 4 tells showModeWithDefaults to take the default for isFromGuide, so this
            // path always shows the page with isFromGuide false.
            showModeWithDefaults(this, deviceType, false, 4, null);
        }
    }

    /**
     * Makes the stored device type and the visible home page agree with the view model's selected
     * code, fetching the selected mode from the server when needed.
     */
    public final void updateDeviceType() {
        Logger.Companion logger = Logger.Companion;
        logger.debug("updateDeviceType");
        String selectedCode = this.getMainViewModel().getSelectedCode();
        // The selected code is trimmed before the empty check, so a code of "  " counts as
        // missing, just like null.
        if (TextUtils.isEmpty(selectedCode != null ? StringsKt.trim(selectedCode).toString() : null)) {
            logger.debug("getSelectedMode");
            // When a type is already stored locally, the page appears at once, before the network
            // answer. Without one, the user waits behind the loading dialog.
            if (!TextUtils.isEmpty(SmartDeviceState.INSTANCE.getDeviceType())) {
                this.setMainPage();
            }

            LoadingDialogs.show(this);
            // The loading dialog shown above is dismissed in this callback, so the fetch must
            // always invoke it for the dialog to go away.
            this.getMainViewModel().fetchSelectedDeviceMode(new Function1() {
                @Override
                public Object invoke(Object result) {
                    this.invoke((DeviceModeSelectedResult) result);
                    return Unit.INSTANCE;
                }

                public final void invoke(DeviceModeSelectedResult deviceModeSelectedResult) {
                    LoadingDialogs.dismiss(MainActivity.this);
                    // setMainPage runs on both success and failure. On success the returned code
                    // is stored first; a missing data object stores null, which then sends
                    // setMainPage to device selection.
                    if (deviceModeSelectedResult.isSucceed()) {
                        SmartDeviceState smartDeviceState = SmartDeviceState.INSTANCE;
                        DeviceModeSelectedResult.Data data = deviceModeSelectedResult.getData();
                        smartDeviceState.setDeviceType(data != null ? data.getCode() : null);
                        MainActivity.setMainPage$lambda$0(MainActivity.this);
                    } else {
                        MainActivity.setMainPage$lambda$0(MainActivity.this);
                    }
                }
            });
            return;
        }

        // With a non-blank selected code, the page is shown from the stored type immediately, and
        // the mode is refetched afterwards only if the cached info disagrees.
        this.setMainPage();
        SmartDeviceState smartDeviceState = SmartDeviceState.INSTANCE;
        // The fetch is skipped only when cached mode info exists and its code equals the stored
        // type. For example, a cached code of SMART_DRUM with a stored SMART_DRUM returns here,
        // while a stored HUSH triggers a refetch.
        if (smartDeviceState.getModeInfo() != null) {
            DeviceModeSelectedResult.Data modeInfo = smartDeviceState.getModeInfo();
            if (Intrinsics.areEqual(modeInfo != null ? modeInfo.getCode() : null, smartDeviceState.getDeviceType())) {
                return;
            }
        }
        this.getMainViewModel().fetchSelectedDeviceMode(DeviceModeResultHandler.INSTANCE);
    }

    /**
     * Picks which of the listed MIDI devices to connect. A null or empty list connects nothing.
     */
    public final void connectFromList(List list) {
        Object candidate;
        if (list != null) {
            Iterator iterator = list.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    // The first device whose DeviceConnector type equals the stored device type
                    // wins. With [A of type HUSH, B of type SMART_DRUM] and a stored SMART_DRUM, B
                    // is connected.
                    if (Intrinsics.areEqual(DeviceConnector.INSTANCE.typeOf((MidiDeviceInfo) candidate), SmartDeviceState.INSTANCE.getDeviceType())) {
                        break;
                    }

                    continue;
                }

                candidate = null;
                break;
            }

            MidiDeviceInfo midiDeviceInfo = (MidiDeviceInfo) candidate;
            if (midiDeviceInfo != null) {
                this.connectMidiDevice(midiDeviceInfo);
                return;
            }
        }

        // No type match falls back to the first device in the list, so with [A of type HUSH] and a
        // stored SMART_DRUM, A is still connected.
        if (list != null) {
            MidiDeviceInfo midiDeviceInfo2 = (MidiDeviceInfo) CollectionsKt.firstOrNull(list);
            if (midiDeviceInfo2 != null) {
                this.connectMidiDevice(midiDeviceInfo2);
            }
        }
    }

    /**
     * Set-up order matters. The login check runs before any layout or registration, so a
     * logged-out start only redirects. Intent handling follows, then the view model requests, and
     * device discovery comes last.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        UserSession userSession = UserSession.INSTANCE;
        // finish is called before starting sign-in, which removes this activity from the back
        // stack. Which sign-in screen opens depends on the CN environment flag.
        if (!userSession.isLoggedIn()) {
            this.finish();
            this.startActivity(new Intent(this, EnvironmentConfig.INSTANCE.isCnEnvironment() ? SignInCNActivity.class : SignInActivity.class));
            return;
        }

        if (!StoragePermissionChecker.INSTANCE.isGranted()) {
            // draw the system bar backgrounds instead of a translucent status bar
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setNavigationBarColor(this.getColor(R.color.navigation));
            // Colour 0 is fully transparent, so content shows through the status bar area.
            window.setStatusBarColor(0);
        }

        MainActivityBinding binding = MainActivityBinding.inflate(this.getLayoutInflater());
        this.binding = binding;
        this.setContentView(binding.getRoot());
        // Any post on changed_device_type, whatever its payload, reruns updateDeviceType while
        // this activity's lifecycle is active.
        LiveEventBus.get("changed_device_type").observe((LifecycleOwner) this, (Observer) new Observer() {
            @Override
            public final void onChanged(Object object) {
                onCreate$lambda$0(MainActivity.this, object);
            }
        });
        // Every value set on the device mode live data, including the Beginner instrument chosen
        // from the banner event below, is passed to InstrumentSelectionHandler.
        this.getMainViewModel().getDeviceModeLiveData().observe((LifecycleOwner) this, (Observer) (new FunctionObserver(InstrumentSelectionHandler.INSTANCE)));
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter pushFilter = new IntentFilter();
        pushFilter.addAction("action_push_verify_token");
        // Paired with the unregister call in onDestroy, inside its try block.
        localBroadcastManager.registerReceiver(this.pushTokenReceiver, pushFilter);
        LiveEventBus.get("banner_beginner_clicked").observe((LifecycleOwner) this, (Observer) new Observer() {
            @Override
            public final void onChanged(Object object) {
                onCreate$lambda$1(MainActivity.this, (Banners.Banner) object);
            }
        });
        LiveEventBus.get("donner_beat_upgrade").observe((LifecycleOwner) this, (Observer) new Observer() {
            @Override
            public final void onChanged(Object object) {
                onCreate$lambda$3(MainActivity.this, (QuarolioDeviceInfo) object);
            }
        });
        Intent intent = this.getIntent();
        // A sign-in result marked with is_sign runs handleSignIn and updateDeviceType here;
        // updateDeviceType then runs again further down for every start.
        if (intent != null && intent.getBooleanExtra("is_sign", false)) {
            this.handleSignIn();
            this.updateDeviceType();
        }

        // FCM notification data in the launch intent is handled for every logged-in start, and the
        // CN push intent handler runs as well only in the CN environment.
        new FcmMessageHandler().handleNotificationIntent(this, this.getMainViewModel(), this.getIntent());
        if (userSession.isLoggedIn() && EnvironmentConfig.INSTANCE.isCnEnvironment()) {
            PushIntentHandler.INSTANCE.handleIntent(this, this.getIntent());
        }

        this.handleSignInIntent(this.getIntent());
        this.handleDeepLinkIntent(this.getIntent());
        this.getMainViewModel().refreshUserInfo();
        this.getMainViewModel().fetchWebVersion();
        // Paired with removeListener in onDestroy, so DeviceManager stops calling this activity
        // once it is gone.
        DeviceManager.INSTANCE.addListener(this);
        this.updateDeviceType();
        this.requestNotificationPermission();
        // Connects a device that is already attached at launch, before the device callback below
        // is registered.
        this.connectFromList(MidiDeviceMatcher.INSTANCE.getDeviceInfoList(this));
        MidiManager manager = this.getMidiManager();
        if (manager != null) {
            // Android 13 and later register only for the byte-stream transport, with callbacks
            // delivered on a new single-thread executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CollectionsKt.toList(manager.getDevicesForTransport(MidiManager.TRANSPORT_MIDI_BYTE_STREAM));
                manager.registerDeviceCallback(MidiManager.TRANSPORT_MIDI_BYTE_STREAM, Executors.newSingleThreadExecutor(), this.deviceCallback);
            } else {
                // Earlier versions deliver callbacks on a dedicated HandlerThread named midi,
                // keeping them off the main thread; the callback then posts its work to the
                // activity's handler.
                HandlerThread handlerThread = new HandlerThread("midi");
                handlerThread.start();
                manager.registerDeviceCallback(this.deviceCallback, new Handler(handlerThread.getLooper()));
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver((BroadcastReceiver) this.bluetoothReceiver, intentFilter);
        DeviceBootstrap.INSTANCE.register();
    }

    public static final void onCreate$lambda$0(MainActivity mainActivity, Object obj) {
        mainActivity.updateDeviceType();
    }

    /**
     * Handles the beginner banner by choosing the first cached instrument that offers Beginner
     * lessons and switching the main page to it. Nothing happens when no instruments JSON is
     * stored.
     */
    public static final void onCreate$lambda$1(MainActivity mainActivity, Banners.Banner banner) {
        MMKV mmkv = AppPreferences.INSTANCE.getMmkv();
        String json = mmkv.getString("instruments", null);
        if (json == null) {
            return;
        }
        // The Type from InstrumentListType tells Gson which element type to build for the list;
        // the cast to Instrument below depends on it.
        List list = (List) new Gson().fromJson(json, new InstrumentListType().getType());
        if (list != null) {
            Iterator iterator = list.iterator();

            // Scans until an instrument whose lessonTypeList contains Beginner is found.
            // Instruments with a null list are skipped. If none matches, candidate ends up null,
            // nothing is stored, and the loop breaks.
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    List<String> lessonTypeList = ((Instrument) candidate).getLessonTypeList();
                    if (lessonTypeList == null || !lessonTypeList.contains("Beginner")) {
                        continue;
                    }
                } else {
                    candidate = null;
                }

                Instrument instrument = (Instrument) candidate;
                if (instrument != null) {
                    Logger.Companion.debug("Beginner:" + instrument.getInstrumentId());
                    // The chosen id is persisted under instrument_id_selected before the live data
                    // changes, so observers that read preferences see the new id.
                    AppPreferences.INSTANCE.getMmkv().putString("instrument_id_selected", instrument.getInstrumentId());
                    mainActivity.getMainViewModel().getDeviceModeLiveData().setValue(instrument);
                    // After the instrument is set, the index live data is set to 1;
                    // onSaveInstanceState later saves this same index as tab_index.
                    mainActivity.getMainViewModel().getIndexLiveData().setValue(1);
                }
                break;
            }
        }
    }

    /**
     * Stores the upgrade device info for connectMidiDevice. A null payload clears the holder at
     * once and schedules nothing.
     */
    public static final void onCreate$lambda$3(MainActivity mainActivity, QuarolioDeviceInfo quarolioDeviceInfo) {
        DeviceInfoHolder.INSTANCE.setDeviceInfo(quarolioDeviceInfo);
        if (quarolioDeviceInfo != null) {
            Handler mHandler = mainActivity.getWeakHandler();
            if (mHandler != null) {
                // The info is cleared after 5000 ms. Within that window, connectMidiDevice treats
                // any device as SMART_DRUM_2 instead of asking DeviceConnector for its type.
                mHandler.postDelayed(() -> onCreate$lambda$3$lambda$2(), 5000L);
            }
        }
    }

    public static final void onCreate$lambda$3$lambda$2() {
        DeviceInfoHolder.INSTANCE.setDeviceInfo(null);
    }

    /**
     * Tears down what onCreate set up: the MIDI callback, the DeviceManager listener, both
     * receivers, the guide dialogs and the loading dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MidiManager manager = this.getMidiManager();
        if (manager != null) {
            manager.unregisterDeviceCallback(this.deviceCallback);
        }

        DeviceManager.INSTANCE.removeListener(this);

        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as happens when onCreate returned early for a logged-out user. The catch
        // lets the rest of teardown run.
        try {
            this.unregisterReceiver((BroadcastReceiver) this.bluetoothReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.pushTokenReceiver);
        } catch (Throwable throwable) {
        }

        // A dialog that is still showing when its activity is destroyed leaks its window, so each
        // guide dialog is dismissed here if it is visible.
        Dialog connectDialog = this.connectGuideDialog;
        if (connectDialog != null && connectDialog.isShowing()) {
            ConnectGuideDialog dialog = this.connectGuideDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        Dialog guide = this.guideDialog;
        if (guide != null && guide.isShowing()) {
            ConnectGuideDialog dialog = this.guideDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        LoadingDialogs.dismiss(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one that first
        // launched the activity.
        this.setIntent(intent);
        this.handleSignInIntent(intent);
        this.handleDeepLinkIntent(intent);
        Logger.Companion.debug("onNewIntent");
        // Each new intent rechecks the device type, so a mode change made elsewhere is reflected
        // when the user returns here.
        this.updateDeviceType();
        // An intent flagged is_from_connection_tab posts go_to_main_connect after 300 ms. The
        // event carries a null payload, so only the fact that it fired matters.
        if (intent.getBooleanExtra("is_from_connection_tab", false)) {
            Handler mHandler = this.getWeakHandler();
            if (mHandler != null) {
                mHandler.postDelayed(() -> onNewIntent$lambda$5(), 300L);
            }
        }
    }

    public static final void onNewIntent$lambda$5() {
        LiveEventBus.get("go_to_main_connect").post((Object) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume; the checker's checkForUpdateOnce receives this activity and the
        // view model each time.
        this.updateChecker.checkForUpdateOnce(this, this.getMainViewModel());
        this.getMainViewModel().loadInstrumentOptions();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A tab index that was never set is saved as 0, so tab_index is always present in the
        // bundle.
        Integer value = (Integer) this.getMainViewModel().getIndexLiveData().getValue();
        bundle.putInt("tab_index", value == null ? 0 : value.intValue());
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Forwards to the interface's default implementation; the activity adds no behaviour of
        // its own for current-device changes.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    /**
     * Records connect and disconnect analytics per device family, closes the connect guide for the
     * device it started, and, on a connection, asks the other devices of the same type to connect
     * as well.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        if (device != null) {
            // For smart guitars, only disconnection is logged.
            if (DeviceTypes.isSmartGuitar(device) && !isConnected) {
                AnalyticsTracker.logEventByName$default(AnalyticsTracker.INSTANCE, "DisconnectGuitarSuccess", false, 2, null);
            }

            // Synthesizers time each connection. The timer starts when the device connects and
            // ends when it disconnects, with the stored device type attached as product_type.
            if (DeviceTypes.isSynthesizer(device)) {
                if (isConnected) {
                    AnalyticsTracker.INSTANCE.trackTimerStart2("DisconnectMedoSuccess");
                } else {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString("product_type", SmartDeviceState.INSTANCE.getDeviceType());
                    tracker.trackTimerEnd2("DisconnectMedoSuccess", bundle);
                }
            }

            // A USB drum connection logs a successful ConnectDrumResult with entrance usb_connect
            // and starts the disconnect timer. A Bluetooth drum connection logs nothing here.
            if (DeviceTypes.isSmartDrum(device)) {
                if (isConnected && device.isUsb()) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "usb_connect");
                    bundle.putString("connect_type", "USB");
                    bundle.putBoolean("is_success", true);
                    bundle.putBoolean("is_first_time", false);
                    AnalyticsTracker.logEvent$default(tracker, "ConnectDrumResult", bundle, false, 4, null);
                    tracker.trackTimerStart2("DisconnectDrumSuccess");
                }

                // Every drum disconnect ends the timer, labelled Bluetooth or USB from the
                // device's isUsb flag.
                if (!isConnected) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString("connect_type", !device.isUsb() ? "Bluetooth" : "USB");
                    tracker.trackTimerEnd2("DisconnectDrumSuccess", bundle);
                }
            }
        }

        if (!isConnected && device != null) {
            device.isUsb();
        }

        // Only the device this activity connected through DeviceConnector closes the guide, and
        // only while the activity is still active. Either a connect or a disconnect result cancels
        // it.
        if (Intrinsics.areEqual(device, this.connectedDevice) && ActivityUtilsKt.ensureActive(this) != null) {
            Dialog dialog = this.guideDialog;
            if (dialog != null) {
                dialog.cancel();
            }
        }

        if (isConnected) {
            Logger.Companion logger = Logger.Companion;
            logger.debug("onQuarolioDeviceConnectStateResult");
            if (device != null) {
                String type = device.getType();
                if (type != null) {
                    DeviceManager deviceManager = DeviceManager.INSTANCE;
                    logger.debug("allDevicesByType:" + deviceManager.getAllDevicesByType(type));
                    // Every other device of the same type gets its message sender's connect call;
                    // the device that just connected, compared by equals, is skipped, as is any
                    // device without a sender.
                    for (QuarolioDevice quarolioDeviceInstance : (List<QuarolioDevice>) deviceManager.getAllDevicesByType(type)) {
                        if (!Intrinsics.areEqual(quarolioDeviceInstance, device)) {
                            DeviceMessageSender sender = DeviceManager.INSTANCE.getMessageSender(quarolioDeviceInstance);
                            if (sender != null) {
                                sender.connect();
                            }
                        }
                    }
                }
            }

            // The USB-connected toast appears only for devices that carry MidiDeviceInfo.
            if ((device != null ? device.getMidiDeviceInfo() : null) != null) {
                new DonnerToast.Builder(this).setIcon(R.drawable.ic_toast_success).setMessageRes(R.string.usb_connected_toast).show();
            }
        }
    }

    /**
     * Starts a connection to one MIDI device. It does nothing for null info, when
     * MidiDeviceMatcher reports no devices, or when DeviceManager already counts this device as
     * connected.
     */
    public final void connectMidiDevice(MidiDeviceInfo info) {
        if (info != null) {
            Collection devices = (Collection) MidiDeviceMatcher.INSTANCE.getDevices(this);
            if (devices != null && !devices.isEmpty()) {
                Logger.Companion logger = Logger.Companion;
                logger.debug("connect:" + info);
                logger.debug("connect:" + info.getId());
                if (DeviceManager.INSTANCE.isConnected(info)) {
                    logger.debug("\u8bbe\u5907\u5df2\u7ecf\u8fde\u63a5\u4e86");
                    return;
                }
                logger.debug("device:" + info);
                this.showConnectGuide();
                String type;
                // While the upgrade event's info is held in DeviceInfoHolder, the type is fixed to
                // SMART_DRUM_2; otherwise DeviceConnector derives it from the device info.
                if (DeviceInfoHolder.INSTANCE.getDeviceInfo() == null) {
                    type = DeviceConnector.INSTANCE.typeOf(info);
                } else {
                    type = "SMART_DRUM_2";
                }

                logger.debug("deviceType:" + type);
                // The guide is already showing at this point. A null type means no connect is
                // scheduled, so the guide stays open until it is cancelled elsewhere.
                if (type != null) {
                    Handler handler = this.getWeakHandler();
                    if (handler != null) {
                        final String deviceType = type;
                        // The connect runs 200 ms later through the activity's handler. deviceType
                        // is copied into a final local so the lambda can capture it.
                        handler.postDelayed(() -> connectMidiDevice$lambda$0(MainActivity.this, deviceType, info), 200L);
                    }
                }
            }
        }
    }

    /**
     * Keeps only one guide on screen: a guide that is still showing is cancelled before a new one
     * is created, shown and stored in guideDialog.
     */
    private final void showConnectGuide() {
        ActivityUtilsKt.ensureActive(this);
        Dialog current = this.guideDialog;
        if (current != null && current.isShowing()) {
            ConnectGuideDialog previous = this.guideDialog;
            if (previous != null) {
                previous.cancel();
            }
        }

        ConnectGuideDialog dialog = new ConnectGuideDialog(this);
        dialog.show();
        this.guideDialog = dialog;
    }

    /**
     * Bit 4 of n marks isFromGuide as omitted and forces it to false. Other bits of n and the last
     * argument are not read.
     */
    public static void showModeWithDefaults(MainActivity mainActivity, String string, boolean bl, int n, Object object) {
        if ((n & 4) != 0) {
            bl = false;
        }
        showMode(mainActivity, string, bl);
    }

    /**
     * Shows the home fragment for a device code, tagging it with that code so that a later call
     * with the same code reuses the existing fragment instead of building a new one.
     */
    public static final void showMode(MainActivity activity, String deviceCode, boolean isFromGuide) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(deviceCode);
        if (fragment == null) {
            // A null code is handled before the switch, because switching on a null string would
            // throw NullPointerException.
            if (deviceCode == null) {
                fragment = new app.course.MainFragment();
            } else {
                switch (deviceCode) {
                    case "PRODUCTION":
                        fragment = new app.main3.MainFragment();
                        break;
                    case "LOOPER":
                        fragment = new app.base.hilt.HomeTabsFragment();
                        break;
                    case "GUITAR_BASS":
                        fragment = new app.tools.HomeFragment();
                        break;
                    case "SYNTHESIZER":
                        fragment = new MedoMainFragment();
                        break;
                    case "E_PIANO":
                        fragment = new app.main.MainFragment();
                        break;
                    case "SMART_DRUM_2":
                        fragment = new app.course.MainFragment();
                        break;
                    case "SMART_DRUM_3":
                        fragment = new com.garlavio.home.HomeFragment();
                        break;
                    case "FLOWKEY":
                        fragment = new app.devicepage.MainTabFragment();
                        break;
                    case "HUSH":
                        fragment = new home2.HomeFragment();
                        break;
                    case "ONE_MAN_BAND_GUITAR":
                        fragment = new app.main2.MainFragment();
                        break;
                    case "FREE_GUITAR":
                        fragment = new app.injection2.MainFragment();
                        break;
                    case "PLUGONE":
                        fragment = new home.MainFragment();
                        break;
                    case "WIRE_DRUM":
                    case "WIRE_DRUM_2":
                        fragment = new syretor.HomeFragment();
                        break;
                    // SMART_DRUM and any code not listed, including an empty string, get the
                    // course MainFragment.
                    case "SMART_DRUM":
                    default:
                        fragment = new app.course.MainFragment();
                        break;
                }
            }
        }

        // When the code is empty or differs from the stored type, the stored type is reset to
        // SMART_DRUM and that device is activated, while the fragment already picked for
        // deviceCode is still shown. For example, showMode("HUSH") with a stored "LOOPER" shows
        // the HUSH page but stores SMART_DRUM.
        if (TextUtils.isEmpty(deviceCode) || !Intrinsics.areEqual(SmartDeviceState.INSTANCE.getDeviceType(), deviceCode)) {
            Logger.Companion.debug("empty setMode:" + deviceCode);
            SmartDeviceState.INSTANCE.setDeviceType("SMART_DRUM");
            activity.getMainViewModel().activateDevice("SMART_DRUM", (Function1) ActivateDeviceCallback.INSTANCE);
        }

        // A reused fragment keeps its arguments bundle and only has is_from_guide overwritten; a
        // new fragment gets a fresh bundle.
        if (fragment.getArguments() == null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_from_guide", isFromGuide);
            fragment.setArguments(arguments);
        } else {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putBoolean("is_from_guide", isFromGuide);
            }
        }

        // commitAllowingStateLoss lets the swap happen even after onSaveInstanceState, at the cost
        // that the change can be lost if the activity state is later restored.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, deviceCode).commitAllowingStateLoss();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
