/*
 * Shows the progress of connecting to one device and moves on to the main screen once it is
 * connected. onCreate builds the view binding, picks the connecting, connected or failed panel
 * from the "state" intent extra, binds the device from the intent to a cached or newly created
 * device server, and registers the activity as a DeviceManager listener until onDestroy. When the
 * connect-state callback reports success, it stores a changed device type, starts a request
 * through ConnectingModel with up to three attempts, asks for the version after half a second and
 * schedules message 199, which handleMsg turns into a switch to MainActivity. A failure cancels
 * that message and shows the failed panel.
 */
package com.garlavio.smartguitar.scan;

import kotlinx.coroutines.BuildersKt;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ActivityConnetctingBinding;
import app.binding.TitleBarBinding;


import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.data.BaseResult;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.viewmodel.ConnectingModel;
import com.quarolio.nativelib.RanUtils;
import com.tencent.mmkv.MMKV;

import app.transfer.DeviceManager;
import app.device2.DeviceServerRegistry;
import app.transport.DeviceMessageSender;
import app.binding.ConnectFailedBinding;

import app.config.AudioPlayer;
import app.config.SmartDeviceState;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.Unit;

import app.transfer.DeviceListener;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tasks.CodeRequestBlock;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;


/**
 * Implements DeviceListener so that DeviceManager can deliver connect-state results here while the
 * activity is registered.
 */
public final class ConnectingActivity extends Hilt_ConnectingActivity implements DeviceListener {
    /**
     * Attempt number for the first call to connectWithRetry; attempts 0, 1 and 2 are allowed.
     */
    public static final int INITIAL_RETRY_COUNT = 0;
    /**
     * Set once in onCreate; every later access checks it and throws an uninitialized-property
     * error if it is used before that.
     */
    public ActivityConnetctingBinding binding;
    /**
     * The device read from the intent's "quarolio_device" extra; it stays unset when the extra is
     * absent, and the accessors that read it then throw an uninitialized-property error.
     */
    public QuarolioDevice device;
    /**
     * Resolves ConnectingModel lazily on the first getValue, using the activity's ViewModelStore,
     * its Hilt-wrapped default factory and its default creation extras, so later calls return the
     * same model from that store.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectingModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this), new CreationExtrasGetter(null, this));

    /**
     * Left empty: this screen reacts only to connect-state results.
     */
    @Override
    public final void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDark(R.color.bg_common);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        View inflatedView = layoutInflater.inflate(R.layout.activity_connetcting, null, false);
        // id of the required child looked up last, reported when it is missing
        int missingId = R.id.connect_failed_view;
        // Each required child is looked up in turn, and missingId is advanced just before the next
        // lookup. If scan_button is absent, for example, the nested checks fall through with
        // missingId still equal to R.id.scan_button, and the exception at the end names that view.
        View connectFailedView = ViewUtils.findChildViewById(inflatedView, R.id.connect_failed_view);
        if (connectFailedView != null) {
            ConnectFailedBinding connectFailedBinding = ConnectFailedBinding.bind(connectFailedView);
            missingId = R.id.connected_anim_view;
            LottieAnimationView connectedAnimView = (LottieAnimationView) ViewUtils.findChildViewById(inflatedView, R.id.connected_anim_view);
            if (connectedAnimView != null) {
                missingId = R.id.connected_view;
                ConstraintLayout connectedView = (ConstraintLayout) ViewUtils.findChildViewById(inflatedView, R.id.connected_view);
                if (connectedView != null) {
                    missingId = R.id.connecting_anim_view;
                    LottieAnimationView connectingAnimView = (LottieAnimationView) ViewUtils.findChildViewById(inflatedView, R.id.connecting_anim_view);
                    if (connectingAnimView != null) {
                        missingId = R.id.connecting_view;
                        ConstraintLayout connectingView = (ConstraintLayout) ViewUtils.findChildViewById(inflatedView, R.id.connecting_view);
                        if (connectingView != null) {
                            missingId = R.id.device_layout;
                            LinearLayout deviceLayout = (LinearLayout) ViewUtils.findChildViewById(inflatedView, R.id.device_layout);
                            if (deviceLayout != null) {
                                missingId = R.id.scan_button;
                                TextView scanButton = (TextView) ViewUtils.findChildViewById(inflatedView, R.id.scan_button);
                                if (scanButton != null) {
                                    missingId = R.id.title;
                                    View titleView = ViewUtils.findChildViewById(inflatedView, R.id.title);
                                    if (titleView != null) {
                                        TitleBarBinding titleBinding = TitleBarBinding.bind(titleView);
                                        // The binding holds every looked-up view, and the two
                                        // sub-layouts (the failed panel and the title bar) are
                                        // wrapped in their own bindings first.
                                        this.binding = new ActivityConnetctingBinding((ConstraintLayout) inflatedView, connectFailedBinding, connectedAnimView, connectedView, connectingAnimView, connectingView, deviceLayout, scanButton, titleBinding);
                                        setContentView(this.binding.getRoot());
                                        // In this method the check always passes, because binding
                                        // was assigned just above.
                                        ActivityConnetctingBinding activityConnetctingBinding2 = this.binding;
                                        if (activityConnetctingBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            activityConnetctingBinding2 = null;
                                        }
                                        // The title bar's divider is hidden and its text is set to
                                        // the add-devices string.
                                        View view = (View) ((TitleBarBinding) activityConnetctingBinding2.title).lineBelowTitle;
                                        Intrinsics.checkNotNullExpressionValue(view, "binding.title.lineBelowTitle");
                                        view.setVisibility(View.GONE);
                                        ActivityConnetctingBinding activityConnetctingBinding3 = this.binding;
                                        if (activityConnetctingBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            activityConnetctingBinding3 = null;
                                        }
                                        ((TextView) ((TitleBarBinding) activityConnetctingBinding3.title).titleText).setText(getString(R.string.add_devices));
                                        // The caller's "state" extra picks the first panel: 0
                                        // shows the connecting panel and plays its animation, 1
                                        // shows the connected panel and 2 the failed panel. A
                                        // missing extra reads as -1 and, like any other value,
                                        // leaves the layout as inflated.
                                        switch (getIntent().getIntExtra("state", -1)) {
                                            case 0:
                                                // Uses the same hiding pattern as showConnected but
                                                // shows the connecting panel; the connected panel's
                                                // visibility is not touched here.
                                                ActivityConnetctingBinding activityConnetctingBinding4 = this.binding;
                                                if (activityConnetctingBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    activityConnetctingBinding4 = null;
                                                }
                                                LinearLayout linearLayout = (LinearLayout) activityConnetctingBinding4.deviceLayout;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.deviceLayout");
                                                linearLayout.setVisibility(View.GONE);
                                                ActivityConnetctingBinding activityConnetctingBinding5 = this.binding;
                                                if (activityConnetctingBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    activityConnetctingBinding5 = null;
                                                }
                                                ConnectFailedBinding titleBarBinding = (ConnectFailedBinding) activityConnetctingBinding5.connectFailedView;
                                                View root = titleBarBinding.getRoot();
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.connectFailedView.root");
                                                root.setVisibility(View.GONE);
                                                ActivityConnetctingBinding activityConnetctingBinding6 = this.binding;
                                                if (activityConnetctingBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    activityConnetctingBinding6 = null;
                                                }
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) activityConnetctingBinding6.connectingView;
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.connectingView");
                                                constraintLayout2.setVisibility(View.VISIBLE);
                                                ActivityConnetctingBinding activityConnetctingBinding7 = this.binding;
                                                if (activityConnetctingBinding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    activityConnetctingBinding7 = null;
                                                }
                                                ((LottieAnimationView) activityConnetctingBinding7.connectingAnimView).playAnimation();
                                                break;
                                            case 1:
                                                showConnected();
                                                break;
                                            case 2:
                                                showConnectFailed();
                                                break;
                                        }
                                        // The device extra is optional; without it no server is
                                        // bound, but the activity still registers as a listener
                                        // below.
                                        QuarolioDevice quarolioDevice = (QuarolioDevice) getIntent().getParcelableExtra("quarolio_device");
                                        if (quarolioDevice != null) {
                                            this.device = quarolioDevice;
                                            DeviceManager deviceManager = DeviceManager.INSTANCE;
                                            // Reuses the device server cached in DeviceManager for
                                            // this device. Only when none exists is one created
                                            // through DeviceServerRegistry, with this activity as
                                            // context, and cached with putServer, so later
                                            // getServer calls such as the one in handleMsg find
                                            // it.
                                            DeviceMessageSender protocol = deviceManager.getServer(quarolioDevice);
                                            if (protocol == null) {
                                                DeviceServerRegistry companion = DeviceServerRegistry.INSTANCE;
                                                QuarolioDevice device = this.device;
                                                if (device == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("device");
                                                    device = null;
                                                }
                                                protocol = companion.createServer(this, device);
                                                deviceManager.putServer(quarolioDevice, protocol);
                                            }
                                            DeviceMessageSender deviceSession = protocol;
                                            // bindDevice is skipped when no server was found or
                                            // created.
                                            if (deviceSession != null) {
                                                deviceSession.bindDevice(quarolioDevice);
                                            }
                                        }
                                        // Paired with unregister in onDestroy.
                                        DeviceManager.INSTANCE.register(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId holds the id of that first
        // missing view.
        String resourceName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ignores every message except 199. For 199 it sets the upgrade packet length of a Bluetooth
     * connection, records the device type and replaces this screen with MainActivity.
     */
    @Override
    public final void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 199 is posted two seconds after a successful connection
        if (msg.what == 199) {
            DeviceManager deviceManager = DeviceManager.INSTANCE;
            QuarolioDevice quarolioDevice = this.device;
            if (quarolioDevice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                quarolioDevice = null;
            }
            // Looks up the server cached during onCreate; only a BleCentralConnection gets a
            // packet length.
            DeviceMessageSender protocol = deviceManager.getServer(quarolioDevice);
            BleCentralConnection upgradeProtocol = protocol instanceof BleCentralConnection ? (BleCentralConnection) protocol : null;
            if (upgradeProtocol != null) {
                // The length depends on the OS level: 256 on Android 13 (TIRAMISU) and newer, 512
                // below it.
                RanUtils.setUpgradePacketLength(upgradeProtocol.getConnectionId(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 256 : 512);
            }
            QuarolioDevice device = this.device;
            if (device == null) {
                Intrinsics.throwUninitializedPropertyAccessException("device");
                device = null;
            }
            // A null or empty type leaves the stored type as it is.
            if (!TextUtils.isEmpty(device.getType())) {
                SmartDeviceState.setDeviceType(device.getType());
            }
            // finish removes the connecting screen, so Back from MainActivity does not return to
            // it.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Sends the request for deviceType asynchronously in the view model's scope, and through
     * ResultHandler it calls itself again after each failed result. retryCount 0, 1 and 2 each
     * send a request; a failure at 2 calls again with 3, which does nothing, so a failing type
     * costs at most three requests.
     */
    public final void connectWithRetry(String deviceType, int retryCount) {
        if (retryCount <= 2) {
            ConnectingModel viewModel = (ConnectingModel) viewModel$delegate.getValue();
            // retries with a higher count when the request did not succeed
            final class ResultHandler extends Lambda implements Function1 {
                public ResultHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    BaseResult result = (BaseResult) value;
                    Intrinsics.checkNotNullParameter(result, "it");
                    if (!result.isSucceed()) {
                        ConnectingActivity.this.connectWithRetry(deviceType, retryCount + 1);
                    }
                    return Unit.INSTANCE;
                }
            }
            ResultHandler resultHandler = new ResultHandler();
            // Fails fast on a null model or type before anything is launched.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(deviceType, "code");
            // The coroutine runs in viewModelScope, so it is cancelled when ConnectingModel is
            // cleared; it starts at once with no context beyond the scope's own.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CodeRequestBlock(resultHandler, viewModel, deviceType));
        }
    }

    /**
     * Asks a Bluetooth guitar connection for its version once it has connected, as the scan
     * screen does.
     */
    public final void requestVersion(QuarolioDevice quarolioDevice) {
        // A missing or non-Bluetooth connection makes the call a no-op, since instanceof is false
        // for null.
        DeviceMessageSender connection = DeviceManager.INSTANCE.getDeviceConnection(quarolioDevice);
        if (connection instanceof BleCentralConnection) {
            RanUtils.getVersion(((BleCentralConnection) connection).getConnectionId());
        }
    }

    /**
     * Plays the connected sound and hides the failed panel, the device layout and the connecting
     * panel. It then shows the connected panel and starts its animation. Called from onCreate for
     * state 1 and from the connect-state callback.
     */
    public final void showConnected() {
        AudioPlayer.INSTANCE.playRawResource("s_connected");
        ActivityConnetctingBinding activityConnetctingBinding = this.binding;
        if (activityConnetctingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding = null;
        }
        ConnectFailedBinding titleBarBinding = (ConnectFailedBinding) activityConnetctingBinding.connectFailedView;
        View root = titleBarBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.connectFailedView.root");
        root.setVisibility(View.GONE);
        ActivityConnetctingBinding activityConnetctingBinding2 = this.binding;
        if (activityConnetctingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding2 = null;
        }
        LinearLayout linearLayout = (LinearLayout) activityConnetctingBinding2.deviceLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.deviceLayout");
        linearLayout.setVisibility(View.GONE);
        ActivityConnetctingBinding activityConnetctingBinding3 = this.binding;
        if (activityConnetctingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding3 = null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) activityConnetctingBinding3.connectingView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.connectingView");
        constraintLayout.setVisibility(View.GONE);
        ActivityConnetctingBinding activityConnetctingBinding4 = this.binding;
        if (activityConnetctingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding4 = null;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) activityConnetctingBinding4.connectedView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.connectedView");
        constraintLayout2.setVisibility(View.VISIBLE);
        ActivityConnetctingBinding activityConnetctingBinding5 = this.binding;
        if (activityConnetctingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding5 = null;
        }
        ((LottieAnimationView) activityConnetctingBinding5.connectedAnimView).playAnimation();
    }

    /**
     * Mirrors showConnected but plays no sound. It hides the connected panel, the device layout
     * and the connecting panel, then shows the failed panel and plays the animation inside it.
     * Used for state 2 and for a failed connect result.
     */
    public final void showConnectFailed() {
        ActivityConnetctingBinding activityConnetctingBinding = this.binding;
        if (activityConnetctingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding = null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) activityConnetctingBinding.connectedView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.connectedView");
        constraintLayout.setVisibility(View.GONE);
        ActivityConnetctingBinding activityConnetctingBinding2 = this.binding;
        if (activityConnetctingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding2 = null;
        }
        LinearLayout linearLayout = (LinearLayout) activityConnetctingBinding2.deviceLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.deviceLayout");
        linearLayout.setVisibility(View.GONE);
        ActivityConnetctingBinding activityConnetctingBinding3 = this.binding;
        if (activityConnetctingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding3 = null;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) activityConnetctingBinding3.connectingView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.connectingView");
        constraintLayout2.setVisibility(View.GONE);
        ActivityConnetctingBinding activityConnetctingBinding4 = this.binding;
        if (activityConnetctingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding4 = null;
        }
        ConnectFailedBinding titleBarBinding = (ConnectFailedBinding) activityConnetctingBinding4.connectFailedView;
        View root = titleBarBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.connectFailedView.root");
        root.setVisibility(View.VISIBLE);
        ActivityConnetctingBinding activityConnetctingBinding5 = this.binding;
        if (activityConnetctingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityConnetctingBinding5 = null;
        }
        ((LottieAnimationView) ((ConnectFailedBinding) activityConnetctingBinding5.connectFailedView).animation).playAnimation();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the register call made at the end of onCreate.
        DeviceManager.INSTANCE.unregister(this);
    }

    /**
     * A true result drives the success sequence below; a false one takes the failure path at the
     * end.
     */
    @Override
    public final void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean isConnected) {
        if (isConnected) {
            Handler handler2 = getWeakHandler();
            if (handler2 != null) {
                // The current-device update is posted to the handler rather than run inside this
                // callback, and it is skipped when there is no handler.
                handler2.post(() -> DeviceManager.INSTANCE.onCurrentDeviceChanged(quarolioDevice));
            }
            // a device type that differs from the stored one is saved and reported
            if (!Intrinsics.areEqual(quarolioDevice == null ? null : quarolioDevice.getType(), SmartDeviceState.deviceType)) {
                // A null or empty type is not stored, so both the in-memory type and the MMKV
                // value under "smart_device_type" keep their previous contents.
                if (quarolioDevice != null && !TextUtils.isEmpty(quarolioDevice.getType())) {
                    String type = quarolioDevice.getType();
                    if (type != null) {
                        SmartDeviceState.deviceType = type;
                        // Multi-process mode lets other processes of the app read the same stored
                        // type.
                        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
                        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)");
                        mmkv.putString("smart_device_type", type);
                    }
                }
                // Runs for any non-null type that differs from the stored one; an unchanged type
                // sends no request.
                if (quarolioDevice != null) {
                    String type = quarolioDevice.getType();
                    if (type != null) {
                        connectWithRetry(type, INITIAL_RETRY_COUNT);
                    }
                }
            }
            Handler handler3 = getWeakHandler();
            if (handler3 != null) {
                // The version request goes out after 500 ms, and message 199 at 2000 ms makes
                // handleMsg open MainActivity.
                handler3.postDelayed(() -> requestVersion(quarolioDevice), 500);
            }
            Handler handler4 = getWeakHandler();
            if (handler4 != null) {
                handler4.sendEmptyMessageDelayed(199, 2000);
            }
            showConnected();
            return;
        }
        Handler handler5 = getWeakHandler();
        if (handler5 != null) {
            // Removing a pending 199 means that a failure reported within two seconds of a success
            // keeps the user on this screen instead of switching to MainActivity.
            handler5.removeMessages(199);
        }
        showConnectFailed();
    }
}
