/*
 * A USB MIDI connect page. It reads the device type from its launch intent and shows a pager of
 * device info pages for that type. It connects the attached device on a button tap or an auto
 * connect extra, and shows the guide dialog when the event bus announces that the type is
 * connecting. A successful connect result for the type dismisses the dialog after 200 ms and
 * finishes the page after 1500 ms; a failure cancels the dialog and shows a toast. The portrait
 * and landscape subclasses differ in info fragment kind and immersive mode, and the nested builder
 * assembles the launch intent.
 */
package com.garlavio.device.midi.pages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.DonnerApplication;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.BaseResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.midi.viewmodels.MidiUSBViewModel;
import com.garlavio.doriff.R;
import com.garlavio.drum.pages.OTGConnectGuideActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import app.devices.DeviceInfoFragment;
import app.devices.MidiDeviceInfoFragment;

import app.midi2.MidiDeviceMatcher;

import java.util.ArrayList;

import app.binding.TitleBarBinding2;
import app.binding.UsbConnectGuideBinding;

import app.device2.DeviceConnector;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.text.StringsKt;

import app.config.AppSettingsHelper;
import app.config.SmartDeviceState;

import kotlin.Lazy;
import kotlin.Unit;

import logging.Logger;

import app.drum.DedModelResources;

import app.otg.connectguide.ConnectGuideDialog;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

/**
 * Acts as a device listener from onCreate until onDestroy. Every field below belongs to one screen
 * instance.
 */
public class MidiUSBConnectActivity extends Hilt_MidiUSBConnectActivity implements DeviceListener {
    public static final int MAX_ITEMS = 8;

    /**
     * Device type taken from the "type" extra. It is assigned only when non-empty, and it is
     * compared against device types in connect results and connecting events.
     */
    public String type;
    public UsbConnectGuideBinding binding;

    /**
     * The most recent connect guide dialog. showGuideDialog replaces it, and the dismiss, failure
     * and destroy paths cancel it.
     */
    public ConnectGuideDialog guideDialog;

    /**
     * Resolved on the first getViewModel call. Store, factory and extras all come from this
     * activity; the null producer means the extras are the activity's defaults.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MidiUSBViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this));

    /**
     * The device returned by the last connect. It is assigned only when device info for the type
     * was found.
     */
    public QuarolioDevice device;

    /**
     * Order matters here. binding and type are set before initViews, which reads both. The auto
     * connect runs last, so the listener and the event observer are already in place when it
     * starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsbConnectGuideBinding inflate = UsbConnectGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        String type = getIntent().getStringExtra("type");
        // With a missing or empty type, the page finishes at once, before any listener, view or
        // event setup.
        if(TextUtils.isEmpty(type)) {
            finish();
            return;
        }
        this.type = type;

        Logger.Companion.logd("isMidiEnable:"+MidiDeviceMatcher.INSTANCE.isMidiEnabled(DonnerApplication.Companion.getInstance()));
        // MIDI being off only shows a toast; the rest of setup continues regardless.
        if(!MidiDeviceMatcher.INSTANCE.isMidiEnabled(DonnerApplication.Companion.getInstance())) {
            ToastUtils.showToast(this, "Midi disable", 0, 2, null);
        }

        // Removed again in onDestroy. Results for other device types are filtered out in
        // onQuarolioDeviceConnectStateResult.
        DeviceManager.INSTANCE.registerListener(this);

        this.binding.connectFailedView.connectButton.setOnClickListener(v -> onConnectClick(this, v));

        initViews();

        View backLandImage = this.binding.backLandImage;
        if(backLandImage!=null) {
            backLandImage.setOnClickListener(v -> onCloseClick(this, v));
        }


        TitleBarBinding2 titleBar = this.binding.titleBar;
        TextView titleText = titleBar!=null ? titleBar.titleText : null;
        if(titleText!=null) {
            titleText.setText(getString(R.string.connect_your_device));
        }
        //设置横屏霸屏
        if(!isPortrait()) {
            // isPortrait is false only for the landscape subclass, so only that variant goes full
            // screen and immersive.
            AppSettingsHelper appSettingsHelper = AppSettingsHelper.INSTANCE;
            appSettingsHelper.setFullScreen(this);
            appSettingsHelper.hideNavigationBar(this);
            appSettingsHelper.setImmersive(this, true);
        }

        this.binding.titleBar.menuIcon.setImageResource(R.drawable.ic_help);
        ViewUtils.visible(this.binding.titleBar.menuIcon);
        this.binding.titleBar.menuIcon.setOnClickListener(v -> onHelpClick(this, v));

        // The observer is bound to this activity's lifecycle. It reacts only when the announced
        // string equals the captured type; for example, "WIRE_DRUM" matches a page opened with
        // type "WIRE_DRUM".
        LiveEventBus
                .get("usb_device_connecting")
                .observe(this, it -> onUsbDeviceConnecting(type, this, (String)it));

        // Opened with auto connect: the attached device of the type is connected at once.
        if(getIntent().getBooleanExtra("auto_connect", false)) {
            connectDevice();
        }
    }

    /**
     * Sets up the guide pager: a dot indicator kept in step with the selected page, and an adapter
     * whose page count and per-page child type depend on the type and child_type extras.
     */
    private final void initViews() {
        UsbConnectGuideBinding usbConnectGuideBinding = this.binding;
        if(usbConnectGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            usbConnectGuideBinding = null;
        }
        usbConnectGuideBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int value) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // On each selection, the dot at the selected index gets the text_1 color and every
            // other dot a fixed dim color.
            @Override
            public void onPageSelected(int position) {
                int color;
                UsbConnectGuideBinding usbConnectGuideBinding2 = binding;
                if(usbConnectGuideBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    usbConnectGuideBinding2 = null;
                }
                int childCount = usbConnectGuideBinding2.dotLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    UsbConnectGuideBinding usbConnectGuideBinding3 = binding;
                    if(usbConnectGuideBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        usbConnectGuideBinding3 = null;
                    }
                    View dotView = usbConnectGuideBinding3.dotLayout.getChildAt(i);
                    // Children that are not dots are skipped but still advance the index. Dot i
                    // therefore lines up with page i only while dotLayout holds dots alone.
                    CircleDotView circleDotView = dotView instanceof CircleDotView ? (CircleDotView)dotView : null;
                    if(circleDotView != null) {
                        if(i == position) {
                            UsbConnectGuideBinding usbConnectGuideBinding4 = binding;
                            if(usbConnectGuideBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                usbConnectGuideBinding4 = null;
                            }
                            color = usbConnectGuideBinding4.dotLayout.getContext().getColor(R.color.text_1);
                        } else {
                            color = Color.parseColor("#4DFFFFFF");
                        }
                        circleDotView.setColor(color);
                    }
                    i++;
                }
            }
        });

        // These values are held in ref boxes so the anonymous adapter below can read them. By
        // default there is one page and no child type list.
        IntRef itemCount = new IntRef();
        itemCount.element = 1;
        ObjectRef childTypes = new ObjectRef();
        String childType = this.getIntent().getStringExtra("child_type");
        String s = this.type;
        if(s==null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            s = null;
        }
        // A wired drum opened without a child type gets five pages, and page i takes entry i of
        // the model names list. For example, type "WIRE_DRUM" with an empty child_type gives a
        // count of 5; any child type, or any other type, keeps the count at 1.
        if(Intrinsics.areEqual(s, "WIRE_DRUM") && TextUtils.isEmpty(childType)) {
            itemCount.element = 5;
            childTypes.element = DedModelResources.INSTANCE.getModelNames();
        }
        UsbConnectGuideBinding usbConnectGuideBinding5 = this.binding;
        if(usbConnectGuideBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            usbConnectGuideBinding5 = null;
        }
        usbConnectGuideBinding5.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return itemCount.element;
            }

            @Override
            public Fragment createFragment(int index) {
                Fragment deviceInfoFragment;
                // The fragment kind follows the subclass. A local class name ending in the
                // landscape class's simple name gets DeviceInfoFragment; otherwise the page gets
                // MidiDeviceInfoFragment.
                String localClassName = MidiUSBConnectActivity.this.getLocalClassName();
                Intrinsics.checkNotNullExpressionValue(localClassName, "getLocalClassName(...)");
                String simpleName = MidiUSBConnectActivityLandscape.class.getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
                if(StringsKt.endsWith(localClassName, simpleName, false)) {
                    deviceInfoFragment = new DeviceInfoFragment();
                } else {
                    deviceInfoFragment = new MidiDeviceInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("usb_type", 3);
                String string = typeOf(MidiUSBConnectActivity.this);
                if(string==null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    string = null;
                }
                bundle.putString("device_type", string);
                bundle.putString("child_type", MidiUSBConnectActivity.this.getIntent().getStringExtra("child_type"));
                // device_child_type starts as the intent's child type. For a multi-page wired
                // drum, each page then overwrites it below.
                ContextUtilsKt.putStringSafe(bundle, "device_child_type", childType);
                String s = typeOf(MidiUSBConnectActivity.this);
                if(s==null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    s = null;
                }
                // A count other than 1 is only reached through the wired drum branch in initViews,
                // so childTypes holds the model name list here. index runs from 0 to count minus
                // 1.
                if(Intrinsics.areEqual(s, "WIRE_DRUM") && itemCount.element!=1) {
                    ArrayList childTypeList = (ArrayList)childTypes.element;
                    ContextUtilsKt.putStringSafe(bundle, "device_child_type", childTypeList!=null ? (String)childTypeList.get(index) : null);
                }
                deviceInfoFragment.setArguments(bundle);
                return deviceInfoFragment;
            }
        });
        // Dots are built only when there are several pages. The first dot starts highlighted to
        // match the pager's first page.
        if(itemCount.element>1) {
            UsbConnectGuideBinding usbConnectGuideBinding6 = this.binding;
            if(usbConnectGuideBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                usbConnectGuideBinding6 = null;
            }
            usbConnectGuideBinding6.dotLayout.removeAllViews();
            int count = itemCount.element;
            for(int i = 0; i < count; i++) {
                UsbConnectGuideBinding usbConnectGuideBinding7 = this.binding;
                if(usbConnectGuideBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    usbConnectGuideBinding7 = null;
                }
                CircleDotView dot = new CircleDotView(usbConnectGuideBinding7.dotLayout.getContext());
                // Each dot is 6 dp square with a 4 dp margin on every side, so neighbouring dots
                // sit 8 dp apart.
                dot.setRadius(DimensionUtilsKt.dpToPx(6));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtilsKt.dpToPx(6), DimensionUtilsKt.dpToPx(6));
                params.setMargins(DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4), DimensionUtilsKt.dpToPx(4));
                dot.setLayoutParams(params);
                int color;
                if(i==0) {
                    UsbConnectGuideBinding usbConnectGuideBinding8 = this.binding;
                    if(usbConnectGuideBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        usbConnectGuideBinding8 = null;
                    }
                    color = usbConnectGuideBinding8.dotLayout.getContext().getColor(R.color.text_1);
                } else {
                    color = Color.parseColor("#4DFFFFFF");
                }
                dot.setColor(color);

                UsbConnectGuideBinding usbConnectGuideBinding9 = this.binding;
                if(usbConnectGuideBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    usbConnectGuideBinding9 = null;
                }
                usbConnectGuideBinding9.dotLayout.addView(dot);
            }
        }
    }

    public final void onConnectSucceeded() {
    }

    public final void onConnectFailed() {

    }

    /**
     * Looks up the MIDI device info for the type. Only when one is found does it show the guide
     * dialog, connect, and save the type as the device type; with no match it logs and nothing
     * else happens.
     */
    public final void connectDevice() {
        Logger.Companion logger = Logger.Companion;
        logger.logd("connect");
        DeviceConnector connector = DeviceConnector.INSTANCE;
        MidiDeviceInfo info = connector.findDeviceInfo(this.type);
        if(info != null) {
            logger.logd("device:" + info);
            // The dialog is shown before connect is called, so the result handlers have a dialog
            // to cancel.
            showGuideDialog();
            this.device = connector.connect(this.type, info);
            SmartDeviceState.INSTANCE.saveDeviceType(this.type);
            // Only a launch from the guide submits the bind code. A failed result toasts the
            // result's UI message; a successful one shows nothing here.
            if(getIntent().getBooleanExtra("is_from_guide", false)) {
                MidiUSBViewModel model = getViewModel();
                final class BindResultHandler extends Lambda implements Function1 {
                    public BindResultHandler() {
                        super(1);
                    }

                    public final void onResult(BaseResult result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        if(!result.isSucceed()) {
                            ToastUtils.showToast(MidiUSBConnectActivity.this, result.msgForUi(), 0, 2, null);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onResult((BaseResult) o);
                        return Unit.INSTANCE;
                    }
                }
                model.submitCode(this.type, new BindResultHandler());
            }
        }
    }

    /**
     * The first call builds or fetches the view model from the activity's store through the three
     * providers. Later calls return that same instance.
     */
    public final MidiUSBViewModel getViewModel() {
        return (MidiUSBViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Hides the failed and connected views, cancels a previous dialog that is still showing, and
     * shows a fresh guide dialog. It is called from connectDevice and from the connecting event,
     * so repeated calls leave one dialog from this code on screen.
     */
    public final void showGuideDialog() {
        UsbConnectGuideBinding usbConnectGuideBinding = this.binding;
        if(usbConnectGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            usbConnectGuideBinding = null;
        }
        View root = usbConnectGuideBinding.connectFailedView.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.gone(root);
        UsbConnectGuideBinding usbConnectGuideBinding2 = this.binding;
        if(usbConnectGuideBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            usbConnectGuideBinding2 = null;
        }
        ConstraintLayout connectedView = usbConnectGuideBinding2.connectedLayout;
        Intrinsics.checkNotNullExpressionValue(connectedView, "connectedView");
        ViewUtils.gone(connectedView);

        Dialog dialog = this.guideDialog;
        if(dialog==null) {
        } else if(dialog.isShowing()) {
            Dialog dialog2 = this.guideDialog;
            if(dialog2!=null) {
                dialog2.cancel();
            }
        }
        ConnectGuideDialog dialog3 = new ConnectGuideDialog(this);
        dialog3.show();
        this.guideDialog = dialog3;
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }


    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isSuccess) {
        // A null device, or a device of another type, is ignored. Only a getType() equal to this
        // page's type proceeds.
        if(Intrinsics.areEqual(device != null ? device.getType() : null, this.type)) {
            if(isSuccess) {
                // On success, the dialog is dismissed after 200 ms and the page finishes after
                // 1500 ms, both through the weak handler. Either step is skipped when that handler
                // is null.
                Handler mainHandler = MidiUSBConnectActivity.this.getWeakHandler();
                if(mainHandler != null) {
                    mainHandler.postDelayed(() -> onDismissGuide(this), 200L);
                }
                Handler mainHandler2 = MidiUSBConnectActivity.this.getWeakHandler();
                if(mainHandler2 != null) {
                    mainHandler2.postDelayed(() -> onNavigateToMain(this), 1500L);
                }
            } else {
                // On failure, the dialog is cancelled without checking isShowing, and the
                // connecting failed toast is shown.
                Dialog dialog = this.guideDialog;
                if(dialog != null) {
                    dialog.cancel();
                }
                ToastUtils.showToastRes(this, R.string.connecting_failed, 0, 2, null);
                this.onConnectFailed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a guide dialog that is still showing so it does not outlive the activity window,
        // then stops receiving connect results.
        super.onDestroy();
        Dialog dialog = this.guideDialog;
        if(dialog==null) {
        } else if(dialog.isShowing()) {
            Dialog dialog2 = this.guideDialog;
            if(dialog2!=null) {
                dialog2.cancel();
            }
        }
        DeviceManager.INSTANCE.unregisterListener(this);
    }

    /**
     * Returns portrait unless this is the landscape subclass, so the base class and the portrait
     * subclass both count as portrait.
     */
    public final boolean isPortrait() {
        return !(this instanceof MidiUSBConnectActivityLandscape);
    }

    /**
     * The builder targets this subclass when landscape is set. It changes only isPortrait and the
     * kind of info fragment.
     */
    public static final class MidiUSBConnectActivityLandscape extends MidiUSBConnectActivity {
    }

    public static final class MidiUSBConnectActivityPortrait extends MidiUSBConnectActivity {
    }


    public static final Companion Companion = new Companion(null);

    /**
     * Both static entry points only return a builder. Nothing is launched until the builder's
     * start or launch is called.
     */
    public static Companion.Builder newBuilder(Context context) {
        return Companion.builder(context);
    }

    public static Companion.Builder start(Context context) {
        return Companion.builder(context);
    }

    /**
     * Plain field accessors used by the adapter and the listeners. They return null if called
     * before onCreate sets the fields.
     */
    public static final String typeOf(MidiUSBConnectActivity $this) {
        return $this.type;
    }

    public static final UsbConnectGuideBinding bindingOf(MidiUSBConnectActivity $this) {
        return $this.binding;
    }

    /**
     * A tap on the failed view's connect button reruns the whole connect, then reports the click
     * to the tracking helper.
     */
    public static final void onConnectClick(MidiUSBConnectActivity $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.connectDevice();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }


    public static final void onCloseClick(MidiUSBConnectActivity $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Opens the OTG connect guide page without closing this one.
     */
    public static final void onHelpClick(MidiUSBConnectActivity $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        OTGConnectGuideActivity.companion.createBuilder($this).launch();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }


    /**
     * Posted 200 ms after a successful result. It cancels the dialog if it is still showing, then
     * runs the success hook.
     */
    public static final void onDismissGuide(MidiUSBConnectActivity $this) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Dialog dialog = $this.guideDialog;
        if(dialog==null) {
        } else if(dialog.isShowing()) {
            Dialog dialog2 = $this.guideDialog;
            if(dialog2!=null) {
                dialog2.cancel();
            }
        }
        $this.onConnectSucceeded();
    }

    /**
     * Posted 1500 ms after success, so the page closes 1300 ms after the dialog is dismissed.
     */
    public static final void onNavigateToMain(MidiUSBConnectActivity $this) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Logger.Companion.logd("to main");
        $this.finish();
    }

    /**
     * Body of the event bus observer. Events carrying any other device type string are ignored.
     */
    public static final void onUsbDeviceConnecting(String type, MidiUSBConnectActivity $this, String it) {
        if(Intrinsics.areEqual(it, type)) {
            $this.showGuideDialog();
        }
    }

    /**
     * Holds the launch entry points. The DefaultConstructorMarker constructor only forwards to the
     * no-argument one.
     */
    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Builder builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Builder(context);
        }

        public final Builder newBuilder(Context context) {
            return builder(context);
        }

        /**
         * Fluent builder for the launch intent.
         */
        public static final class Builder {

            /**
             * Sent as child_type. For a wired drum, leaving it empty makes the page show the model
             * pages.
             */
            public String childType;

            public final Context context;

            public String entranceName;

            /**
             * Sent as is_from_guide. When true, a found device also submits the bind code through
             * the view model.
             */
            public boolean isFromGuide;

            /**
             * Chooses the landscape or the portrait subclass as the intent target; portrait is the
             * default.
             */
            public boolean isLandscape;

            /**
             * Sent as type. A null or empty value makes the page finish right after creation.
             */
            public String type;

            /**
             * Sent as auto_connect and read at the end of onCreate.
             */
            public boolean autoConnect;

            public Builder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Builder childType(String childType) {
                this.childType = childType;
                return this;
            }

            public final Builder landscape(boolean yes) {
                this.isLandscape = yes;
                return this;
            }

            public final Builder isFromGuide(boolean isFromGuide) {
                this.isFromGuide = isFromGuide;
                return this;
            }

            public final Builder type(String type) {
                this.type = type;
                return this;
            }

            // The names the connect pages call these setters by: the device (product) type is
            // "type", the model chosen in the pager is the child type.
            public final Builder setFromGuide(boolean isFromGuide) {
                return isFromGuide(isFromGuide);
            }

            public final Builder fromGuide(boolean isFromGuide) {
                return isFromGuide(isFromGuide);
            }

            public final Builder setDeviceType(String type) {
                return type(type);
            }

            public final Builder deviceType(String type) {
                return type(type);
            }

            public final Builder setProductType(String type) {
                return type(type);
            }

            public final Builder setModel(String model) {
                return childType(model);
            }

            public final Builder setEntranceName(String entranceName) {
                this.entranceName = entranceName;
                return this;
            }

            /** The page connects the attached USB device of the type without waiting for a tap. */
            public final Builder setAutoConnect(boolean autoConnect) {
                this.autoConnect = autoConnect;
                return this;
            }

            public final Builder autoConnect(boolean autoConnect) {
                return setAutoConnect(autoConnect);
            }

            public final void launch() {
                start();
            }

            /**
             * Builds the intent and starts it from the stored context; launch makes the same call.
             */
            public final void start() {
                Context context = this.context;
                Intent intent = this.buildIntent();
                // FLAG_ACTIVITY_NEW_TASK when started from a non-activity context
                if(!(this.context instanceof Activity)) {
                    // Android requires Intent.FLAG_ACTIVITY_NEW_TASK when
                    // starting an activity from a non-activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            public final Intent buildIntent() {
                // Every value is put as an extra even when unset. The page then reads null for
                // unset strings and false for unset flags.
                Intent intent = isLandscape ?
                        new Intent(this.context, MidiUSBConnectActivityLandscape.class)
                        : new Intent(this.context, MidiUSBConnectActivityPortrait.class);
                intent.putExtra("entrance_name", entranceName);
                intent.putExtra("type", type);
                intent.putExtra("child_type", childType);
                intent.putExtra("is_from_guide", isFromGuide);
                intent.putExtra("auto_connect", autoConnect);
                return intent;
            }
        }

    }

}
