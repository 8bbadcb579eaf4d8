/*
 * Screen for adding a guitar device. It shows GuitarSelectFragment, registers with DeviceManager
 * for connection events, and handles each connect result after a 1.5 second delay. A connected
 * smart guitar leads on to StudyScheduleActivity through an activity-result launcher. Any
 * successful connection posts a changed_device_type event, and the page then finishes.
 * isFromGuide, read from the starting intent, is passed to the fragment and the next page and
 * decides whether a successful result closes this screen. The listener is added in onCreate and
 * removed in onDestroy.
 */
package com.garlavio.smartguitar.pages;

import android.app.Dialog;
import android.content.Intent;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.binding.AddDeviceBinding;
import app.config.SmartDeviceState;
import app.otg.connectguide.ConnectGuideDialog;
import app.device2.DeviceConnector;
import app.midi.DeviceTypes;
import app.ext.ToastUtils;
import app.guitar.control.GuitarSelectFragment;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import com.garlavio.data.BaseResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.midi.viewmodels.AddDeviceViewModel;
import com.garlavio.doriff.R;
import com.garlavio.study.pages.StudyScheduleActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * 吉他添加和检测
 */
public final class AddDeviceActivity extends Hilt_AddDeviceActivity implements DeviceListener {
    /**
     * Set in onCreate from the inflated layout, and null before that.
     */
    public AddDeviceBinding binding;
    
    /**
     * Copied from the "is_from_guide" intent extra in onCreate, defaulting to false.
     */
    public boolean isFromGuide;
    
    /**
     * The last ConnectGuideDialog shown. It appears only for a connected OTG device and is
     * cancelled before a new one is shown and when a result is handled.
     */
    public ConnectGuideDialog loadingDialog;
    /**
     * Resolves AddDeviceViewModel on the first getViewModel call. It uses the activity's own
     * store, its default factory (wrapped by Hilt in the base class) and the default creation
     * extras, because no extras producer is passed.
     */
    public final Lazy viewModelLazy;
    public final ActivityResultLauncher activityLauncher;
    
    public AddDeviceActivity() {
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddDeviceViewModel.class), new ViewModelStoreProvider(this), defaultFactoryProvider, new CreationExtrasProvider(null, this));
        
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity is started. Results go to handleLauncherResult.
        activityLauncher = registerForActivityResult(new StartActivityForResult(), result -> handleLauncherResult(this, (ActivityResult) result));
    }
    
    /**
     * Runs on the weak handler 1.5 seconds after a connect-state change. The steps run in order:
     * cancel the loading dialog, launch the next page for a connected smart guitar, post the
     * type-change event only when connected, and finish the page in every case.
     */
    public static final void handleConnectResult(AddDeviceActivity addDeviceActivity, boolean isConnected, QuarolioDevice quarolioDevice) {
        Intrinsics.checkNotNullParameter(addDeviceActivity, "this$0");
        Dialog dialog = addDeviceActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = addDeviceActivity.loadingDialog;
            if (dialog2 != null) {
                dialog2.cancel();
            }
        }
        if (isConnected && quarolioDevice != null && DeviceTypes.isSmartGuitar(quarolioDevice)) {
            ActivityResultLauncher activityLauncher = addDeviceActivity.activityLauncher;
            // Passes isFromGuide on to the next page. entrance_name is added only on the guide
            // path.
            Intent intent = new Intent(addDeviceActivity, StudyScheduleActivity.class).putExtra("is_from_guide", addDeviceActivity.isFromGuide);
            if (addDeviceActivity.isFromGuide) {
                intent.putExtra("entrance_name", "register_setgoals");
            }
            Intrinsics.checkNotNullExpressionValue(intent, "also(...)");
            activityLauncher.launch(intent);
        }else {
            // Reached when not connected, when the device is null, or when the device is not a
            // smart guitar.
            logging.Logger.log("连接了其它类型的设备");
        }
        if (isConnected) {
            // Posted after any successful connection, whatever the device type, with a null
            // payload.
            LiveEventBus.get("changed_device_type").post(null);
        }
        addDeviceActivity.finish();
    }

    public static final void handleLauncherResult(AddDeviceActivity addDeviceActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(addDeviceActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK. Only a successful result on the guide path closes this page;
        // other results leave it open.
        if (activityResult.getResultCode() == -1 && addDeviceActivity.isFromGuide) {
            addDeviceActivity.finish();
        }
    }
    
    /**
     * Cancels any dialog still showing before creating a new one, so at most one
     * ConnectGuideDialog from this page is on screen.
     */
    private final void showLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                dialog2.cancel();
            }
        }
        ConnectGuideDialog guideDialog = new ConnectGuideDialog(this);
        guideDialog.show();
        this.loadingDialog = guideDialog;
    }
    
    /**
     * The empty body does not call super, so the system back press does not leave this page.
     */
    @Override
    public void onBackPressed() {
    }
    
    /**
     * Reads isFromGuide before building the fragment, so the fragment's arguments carry the flag.
     * The fragment is added only when bundle is null, because after recreation the fragment
     * manager restores the existing one.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        AddDeviceBinding inflate = AddDeviceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        this.isFromGuide = getIntent().getBooleanExtra("is_from_guide", false);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment guitarSelectFragment = new GuitarSelectFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("is_from_guide", this.isFromGuide);
        guitarSelectFragment.setArguments(bundle2);
        Unit unit = Unit.INSTANCE;
        if (bundle == null) {
            beginTransaction.add(R.id.container, guitarSelectFragment).commit();
        }
        autoConnectDevice("SMART_GUITAR");
        // Undone in onDestroy. Connect results that arrive before this call are not seen by this
        // page.
        DeviceManager.INSTANCE.addListener(this);
    }
    
    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the interface default. This page acts only on connect-state results.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager.INSTANCE.removeListener(this);
    }
    
    /**
     * Shows the guide dialog at once for a connected OTG device, then defers handling by 1500 ms.
     * If getWeakHandler returns null, the result is dropped and the page stays open.
     */
    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice quarolioDevice, boolean isConnected) {
        if (isConnected && quarolioDevice != null && quarolioDevice.isOtg()) {
            showLoadingDialog();
        }
        Handler weakHandler = getWeakHandler();
        if (weakHandler != null) {
            weakHandler.postDelayed(() ->  handleConnectResult(this, isConnected, quarolioDevice), 1500L);
        }
    }
    
    /**
     * Returns at once for "SMART_GUITAR" and for any type without matching MIDI device info. When
     * a device is found, it stores the type in SmartDeviceState and, on the guide path only,
     * submits the type through the view model. For the four drum types it then finishes the page
     * if DeviceManager already reports the device connected. Other types return after that setup.
     */
    public final void autoConnectDevice(String deviceType) {
        if (!Intrinsics.areEqual(deviceType, "SMART_GUITAR")) {
            logging.Logger.LogWriter logWriter = logging.Logger.INSTANCE;
            logWriter.log("autoConnectUSB :" + this.isFromGuide);
            MidiDeviceInfo findDeviceInfo = DeviceConnector.INSTANCE.findDeviceInfo(deviceType);
            if (findDeviceInfo != null) {
                SmartDeviceState.INSTANCE.setDeviceType(deviceType);
                if (this.isFromGuide) {
                    // Result callback for submitCode. It shows a toast with msgForUi only when the
                    // result failed; success is silent.
                    final class ConnectResultCallback extends Lambda implements Function1 {
                        public ConnectResultCallback() {
                            super(1);
                        }
                        
                        public final void onResult(BaseResult baseResult) {
                            Intrinsics.checkNotNullParameter(baseResult, "it");
                            if (!baseResult.isSucceed()) {
                                ToastUtils.showToast(AddDeviceActivity.this, baseResult.msgForUi(), 0, 2, null);
                            }
                        }

                        @Override
                        public Object invoke(Object obj) {
                            onResult((BaseResult) obj);
                            return Unit.INSTANCE;
                        }
                    }
                    getViewModel().submitCode(deviceType, new ConnectResultCallback());
                }
                switch (deviceType) {
                    case "WIRE_DRUM_2":
                    case "SMART_DRUM_2":
                    case "SMART_DRUM":
                    case "WIRE_DRUM":
                        logWriter.log("setDeviceMode");
                        // An already connected drum closes the page at once. Otherwise the page
                        // waits for a connect-state result.
                        if (DeviceManager.INSTANCE.isConnected(findDeviceInfo)) {
                            logWriter.log("设备已经连接了");
                            finish();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }
    
    /**
     * The first call creates or fetches the view model through viewModelLazy, and later calls
     * return that same instance.
     */
    public final AddDeviceViewModel getViewModel() {
        return (AddDeviceViewModel) viewModelLazy.getValue();
    }
    
}
