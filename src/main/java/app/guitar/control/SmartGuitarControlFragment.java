/*
 * Drives the connected smart-guitar status screen: it takes the current BLE connection from
 * DeviceManager, registers for device and fretboard callbacks, and wires clicks for the status,
 * mode, control and name views. Device callbacks feed its state: onConfigChanged caches the
 * config, and refreshConfigUi redraws the mode tile, the name and any open dialogs, while
 * onRunningStatusChanged colours the battery, temperature and humidity readouts. Fretboard aux
 * entries are fetched one slot at a time: onResume asks for slot 0, and each onDeviceListReceived
 * stores the list and requests the next slot from 0 to 9 that has been neither requested nor
 * returned. Listeners are added in onViewCreated and removed in onDestroy, and static accessors
 * give companion classes such as ModeSceneSelector access to fields.
 */
package app.guitar.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.DeviceInfoResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.garlavio.smartguitar.data.FretboardAux;
import com.garlavio.smartguitar.pages.HiltFragmentAlpha;
import com.garlavio.smartguitar.pages.SmartGuitarControlActivity;
import com.garlavio.smartguitar.viewmodel.SmartGuitarModel;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.ConnectedFragmentBinding;
import app.binding.IconTextItemBinding;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.fretboard.sync.FretboardListenerHub;
import app.dialog7.DeviceNameDialog;
import app.dialog7.FretSelectDialog;
import app.dialog7.LightModeDialog;
import app.dialog7.ModeSelectDialog;
import app.config.ImageLoader;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;
import logging.Logger;
import app.core.NetworkStatus;
import app.device2.DeviceServerRegistry;
import statusdialog.StatusDialogs;
import app.transport.DeviceMessageSender;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SmartGuitarControlFragment extends HiltFragmentAlpha implements DeviceListener, BleCentralListener {

    /**
     * Set in onCreateView; every read checks it and throws the uninitialized-property exception
     * when it is null, so UI methods must run after the view exists.
     */
    public ConnectedFragmentBinding binding;
    /**
     * Kept after onModeClick shows it, so refreshConfigUi can push new configs into it and a
     * disconnect can cancel it.
     */
    public ModeSelectDialog modeDialog;
    /**
     * Null when no device is selected or its sender is not a BleCentralConnection; every device
     * command in this class is skipped then.
     */
    public BleCentralConnection currentDevice;
    /**
     * The last config delivered to onConfigChanged; refreshConfigUi does nothing while this is
     * null.
     */
    public BleCentralConfigT config;
    /**
     * Assigned from outside through setSceneEffectDialog; refreshed from the config and cancelled
     * on disconnect.
     */
    public LightModeDialog sceneEffectDialog;
    public FretSelectDialog presetDialog;
    /**
     * Mutable copy of the latest aux list; null until the first onDeviceListReceived.
     */
    public List<FretboardAux> fretboardAuxList;
    public final Lazy viewModel$delegate;
    /**
     * Aux slots already requested in the current fetch round, kept in insertion order; onResume
     * clears it, so each resume restarts at slot 0.
     */
    public Set<Integer> selectedAuxIndexes;

    /**
     * The view model is not created here; createViewModelLazy defers it to the first getViewModel
     * call, and the owner lazy uses LazyThreadSafetyMode.NONE, so it has no synchronization.
     */
    public SmartGuitarControlFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SmartGuitarModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        selectedAuxIndexes = new LinkedHashSet<>();
    }

    /**
     * The static getters and setters below read or replace fields with no checks, so callers get
     * null whenever the field is unset.
     */
    public static final LightModeDialog getSceneEffectDialog(SmartGuitarControlFragment fragment) {
        return fragment.sceneEffectDialog;
    }

    public static final ConnectedFragmentBinding getBinding(SmartGuitarControlFragment fragment) {
        return fragment.binding;
    }

    public static final BleCentralConfigT getConfig(SmartGuitarControlFragment fragment) {
        return fragment.config;
    }

    public static final BleCentralConnection getCurrentDevice(SmartGuitarControlFragment fragment) {
        return fragment.currentDevice;
    }

    public static final List getFretboardAuxList(SmartGuitarControlFragment fragment) {
        return fragment.fretboardAuxList;
    }

    public static final void callRequestMissingAux(SmartGuitarControlFragment fragment, List list) {
        fragment.requestMissingAux(list);
    }

    public static final FretSelectDialog getPresetDialog(SmartGuitarControlFragment fragment) {
        return fragment.presetDialog;
    }

    /**
     * Dialogs created elsewhere register here so that refreshConfigUi, onConfigChanged and the
     * disconnect handler can reach them.
     */
    public static final void setSceneEffectDialog(SmartGuitarControlFragment fragment, LightModeDialog dialog) {
        fragment.sceneEffectDialog = dialog;
    }

    public static final void callSetDeviceName(SmartGuitarControlFragment fragment, String name) {
        fragment.setDeviceName(name);
    }

    public static final void setPresetDialog(SmartGuitarControlFragment fragment, FretSelectDialog dialog) {
        fragment.presetDialog = dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConnectedFragmentBinding binding = ConnectedFragmentBinding.inflate(inflater, container, false);
        // Stored before returning so onViewCreated and the UI methods can reach the views.
        SmartGuitarControlFragment.this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setWeakHandler(new BasePageFragment.WeakFragmentHandler(this));

        // Initialize device reference
        DeviceManager deviceHelper = DeviceManager.INSTANCE;
        // With no current device, currentDevice keeps whatever value it had, which is null on a
        // new fragment.
        QuarolioDevice raw = deviceHelper.getCurrentDevice();
        if (raw != null) {
            DeviceMessageSender e = deviceHelper.getSender(raw);
            // Only a BleCentralConnection sender is kept; any other sender type makes
            // currentDevice null.
            currentDevice = (BleCentralConnection) ((e instanceof BleCentralConnection) ? e : null);
        }
        // Both registrations are undone only in onDestroy, so callbacks can keep arriving until
        // the fragment itself is destroyed.
        deviceHelper.addListener(SmartGuitarControlFragment.this);
        FretboardListenerHub.INSTANCE.addListener(SmartGuitarControlFragment.this);

        ConnectedFragmentBinding binding = SmartGuitarControlFragment.this.binding;
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; every read of binding in this class follows the same
            // pattern.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Each click goes to a static handler that takes the fragment explicitly.
        binding.bymic.setOnClickListener(v -> onStatusClick(SmartGuitarControlFragment.this, v));
        binding.modeLayout.getRoot().setOnClickListener(v -> onModeClick(SmartGuitarControlFragment.this, v));
        binding.controlLayout.getRoot().setOnClickListener(v -> onControlClick(SmartGuitarControlFragment.this, v));
        binding.deviceNameView.setOnClickListener(v -> onNameClick(SmartGuitarControlFragment.this, v));
        bindStatusIcons();

        // Observed with the view lifecycle owner, so LiveData stops delivering when the view is
        // destroyed; only a successful result with data and a non-null image URL loads the device
        // picture.
        getViewModel().getDeviceInfoLiveData().observe(getViewLifecycleOwner(), new Observer() {
            public void onDeviceInfo(DeviceInfoResult result) {
                if (result != null && result.isSucceed()) {
                    SmartDeviceInfo deviceInfo = result.getData();
                    if (deviceInfo != null) {
                        String imageUrl = deviceInfo.getImageUrl();
                        if (imageUrl != null) {
                            ImageLoader imageLoader = ImageLoader.INSTANCE;
                            FragmentActivity activity = SmartGuitarControlFragment.this.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                            // Glide loads the URL through the activity-scoped request manager into
                            // the device image view.
                            RequestBuilder requestBuilder = imageLoader.with(activity).load(imageUrl);
                            ConnectedFragmentBinding binding = SmartGuitarControlFragment.this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding = null;
                            }
                            requestBuilder.into(binding.deviceImageView);
                        }
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onDeviceInfo((DeviceInfoResult) o);
            }
        });

        // Device info is requested only when there is a current device and it has a SKU; otherwise
        // the image stays unset.
        QuarolioDevice deviceHelper2 = DeviceManager.INSTANCE.getCurrentDevice();
        if (deviceHelper2 != null) {
            String sku = deviceHelper2.getSku();
            if (sku != null) {
                getViewModel().fetchDeviceInfoBySku(sku);
            }
        }
    }

    /**
     * The first call creates the SmartGuitarModel through the lazy delegate; later calls return
     * the same instance.
     */
    public final SmartGuitarModel getViewModel() {
        return (SmartGuitarModel) viewModel$delegate.getValue();
    }

    @Override
    public void onResume() {
        // Each resume restarts the fetch: it clears the requested slots, asks for config, running
        // status and aux slot 0, and marks 0 as requested so that onDeviceListReceived moves on to
        // slot 1 and beyond. Without a device nothing is sent and the set is left untouched.
        super.onResume();
        BleCentralConnection currentDevice = SmartGuitarControlFragment.this.currentDevice;
        if (currentDevice != null) {
            Logger.INSTANCE.log(" onFretboardAuxList onResume");
            selectedAuxIndexes.clear();
            RanUtils.getConfig(currentDevice.getConnectionId());
            RanUtils.getRunningStatus(currentDevice.getConnectionId());
            RanUtils.getFretboardAux(currentDevice.getConnectionId(), 0);
            selectedAuxIndexes.add(0);
        }
    }

    /**
     * Sets only the fixed icons and the control label; the battery, temperature and humidity
     * values come later from updateRunningStatus.
     */
    private final void bindStatusIcons() {
        ConnectedFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        IconTextItemBinding controlItem = binding.controlLayout;
        controlItem.icon.setImageResource(R.drawable.ic_device_control);
        controlItem.text.setText(SmartGuitarControlFragment.this.getString(R.string.control));

        ConnectedFragmentBinding binding2 = SmartGuitarControlFragment.this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.batteryLayout.infoIcon.setImageResource(R.drawable.ic_device_battary);
        ConnectedFragmentBinding binding3 = SmartGuitarControlFragment.this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }

        binding3.temperatureLayout.infoIcon.setImageResource(R.drawable.ic_device_temperature);
        ConnectedFragmentBinding binding4 = SmartGuitarControlFragment.this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }

        binding4.humidityLayout.infoIcon.setImageResource(R.drawable.ic_devece_humidity);
    }

    public static final void onStatusClick(SmartGuitarControlFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Without a network only a toast is shown; each of the three exit paths reports the click
        // to the analytics helper before it returns.
        if (!NetworkStatus.INSTANCE.isNetworkAvailable()) {
            ToastUtils.show$default(fragment, R.string.net_work_error, 0, 2, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        StatusDialogs statusDialogs = StatusDialogs.INSTANCE;
        Context context = fragment.getContext();
        // A fragment that is detached has no context, so no dialog is shown.
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        StatusDialogs.show$default(statusDialogs, context, 0L, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onModeClick(SmartGuitarControlFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

        // A new dialog is built on every click and replaces the previous one in modeDialog.
        ModeSelectDialog modeSelectDialog = new ModeSelectDialog(activity, new ModeChangeHandler(fragment), 0, 4, null);
        BleCentralConnection currentDevice = fragment.currentDevice;
        // The dialog is seeded from the connection's own config rather than the cached config
        // field; it gets null when there is no device.
        modeSelectDialog.updateModes(currentDevice != null ? currentDevice.getConfig() : null);
        modeSelectDialog.show();
        fragment.modeDialog = modeSelectDialog;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onControlClick(SmartGuitarControlFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens the separate control activity; this screen keeps no result from it.
        Intent intent = new Intent(fragment.requireActivity(), SmartGuitarControlActivity.class);
        fragment.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onNameClick(SmartGuitarControlFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BleCentralConnection currentDevice = fragment.currentDevice;
        // The rename dialog opens only when there is a connection; a null device name starts the
        // editor empty.
        if (currentDevice != null) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

            String deviceName = currentDevice.getDeviceName();
            if (deviceName == null) {
                deviceName = "";
            }

            // The setter gets both the connection and the fragment, so the new name can reach the
            // device and this screen.
            BroadcastNameSetter onSet = new BroadcastNameSetter(currentDevice, fragment);
            DeviceNameDialog deviceNameDialog = new DeviceNameDialog(requireActivity, deviceName, 8, onSet, 0, 16, null);
            deviceNameDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void setDeviceName(String name) {
        ConnectedFragmentBinding binding;
        ConnectedFragmentBinding binding2 = SmartGuitarControlFragment.this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = binding2;
        }

        // A visibility other than 0 (View.VISIBLE) means hidden or gone, so the view is made
        // visible before the text is set; an empty name still shows the view.
        if (binding.deviceNameView.getVisibility() != 0) {
            ConnectedFragmentBinding binding3 = SmartGuitarControlFragment.this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }

            TextView textView = binding3.deviceNameView;
            Intrinsics.checkNotNullExpressionValue(textView, "deviceNameView");
            ViewUtils.setVisible(textView);
        }
        ConnectedFragmentBinding binding4 = SmartGuitarControlFragment.this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }

        binding4.deviceNameView.setText(name);
    }

    private final void applyFretboardAuxList(List newList) {
        // toMutableList always builds a new list, so later changes to the caller's list do not
        // reach fretboardAuxList.
        List mutableFretboardAux = CollectionsKt.toMutableList((Collection) newList);
        fretboardAuxList = mutableFretboardAux;

        FretSelectDialog localFretSelectDialog = presetDialog;
        // Only an open preset dialog receives the new list at once; a closed one is not updated
        // here.
        if (localFretSelectDialog != null && localFretSelectDialog.isShowing()) {
            List localList = fretboardAuxList;
            Intrinsics.checkNotNull(localList);

            localFretSelectDialog.setFretList(localList);
        }
    }

    @Override
    public void onRunningStatusChanged(QuarolioDevice device, long timestamp, BleCentralRunningStatusT status) {
        // The interface default runs first, then the status tiles are redrawn from the new status.
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, device, timestamp, status);
        updateRunningStatus(status);
    }

    /**
     * This override and the similar ones below only delegate to the interface defaults and change
     * nothing on screen.
     */
    @Override
    public void onTuningDataReceived(QuarolioDevice device, long timestamp, int first, int second, int third, String text, int[] values) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, device, timestamp, first, second, third, text, values);
    }

    @Override
    public void onDeviceInfoReceived(QuarolioDevice device, long timestamp, int first, int second, int third, int fourth, int fifth, String text) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, device, timestamp, first, second, third, fourth, fifth, text);
    }

    // Requests the first fretboard aux slot (0-9) that is missing from the given list
    public final void requestMissingAux(List list) {
        // Collects the ids present in the list, presized for it.
        List existingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
        for (FretboardAux it : (Iterable<FretboardAux>) list) {
            existingIds.add(it.getId());
        }
        List indexList = CollectionsKt.toList(existingIds);

        // Stops at the first absent slot: with ids 0, 1 and 3 it requests slot 2 and returns, and
        // if all of 0 to 9 are present nothing is sent. Unlike onDeviceListReceived, it sends
        // through the active server from DeviceServerRegistry, does not record the slot in
        // selectedAuxIndexes, and stops without a request when no server is found.
        for (int i = 0; i < 10; i++) {
            int index = i;
            if (indexList.contains(index)) {
                continue;
            }
            Logger.INSTANCE.log("onFretboardAuxList index: " + index);
            DeviceMessageSender sender = DeviceServerRegistry.INSTANCE.findActiveSmartGuitarServer();
            if (sender != null) {
                RanUtils.getFretboardAux(sender.getConnectionId(), index);
                return;
            }
            return;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMsg(msg);
        // Message code 1000 hides the loading dialog; other codes are handled only by the base
        // class.
        if (msg.what == 1000) {
            LoadingDialogs.hide(SmartGuitarControlFragment.this);
        }
    }

    /**
     * Does nothing until a config has arrived. Otherwise it pushes the config into an open mode
     * dialog, relabels the mode tile, reapplies the device name, and sets open scene and preset
     * dialogs from the cached config.
     */
    public final void refreshConfigUi() {
        ConnectedFragmentBinding binding;
        BleCentralConfigT cfg = SmartGuitarControlFragment.this.config;
        if (cfg == null) {
            return;
        }
        Dialog modeDialog = SmartGuitarControlFragment.this.modeDialog;
        if (modeDialog != null && modeDialog.isShowing()) {
            ModeSelectDialog modeSelectDialog = SmartGuitarControlFragment.this.modeDialog;
            Intrinsics.checkNotNull(modeSelectDialog);

            modeSelectDialog.updateModes(SmartGuitarControlFragment.this.config);
        }

        ConnectedFragmentBinding binding2 = SmartGuitarControlFragment.this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = binding2;
        }

        IconTextItemBinding modeItem = binding.modeLayout;
        String modeText;
        int modeIcon;
        // Modes 0, 1 and 3 have their own label and icon; any other value, 2 for example, falls to
        // the default practice label and memory icon.
        switch (cfg.mode) {
            case 0: {
                modeText = SmartGuitarControlFragment.this.getString(R.string.tunning);
                Intrinsics.checkNotNullExpressionValue(modeText, "getString(...)");

                modeIcon = R.drawable.ic_tunning;
            }
            break;
            case 1: {
                modeText = SmartGuitarControlFragment.this.getString(R.string.play_mode);
                Intrinsics.checkNotNullExpressionValue(modeText, "getString(...)");

                modeIcon = R.drawable.ic_atmosphere;
            }
            break;
            case 3: {
                modeText = SmartGuitarControlFragment.this.getString(R.string.interaction);
                Intrinsics.checkNotNullExpressionValue(modeText, "getString(...)");

                modeIcon = R.drawable.ic_interaction;
            }
            break;
            default: {
                modeText = SmartGuitarControlFragment.this.getString(R.string.practice_mode2);
                Intrinsics.checkNotNullExpressionValue(modeText, "getString(...)");

                modeIcon = R.drawable.ic_memory;
            }
            break;
        }

        modeItem.text.setText(modeText);
        modeItem.icon.setImageResource(modeIcon);
        BleCentralConnection currentDevice = SmartGuitarControlFragment.this.currentDevice;

        String deviceName;
        // A missing connection or name gives an empty string, which setDeviceName still makes
        // visible.
        if (currentDevice == null || (deviceName = currentDevice.getDeviceName()) == null) {
            deviceName = "";
        }
        SmartGuitarControlFragment.this.setDeviceName(deviceName);
        LightModeDialog localSceneEffectDialog = SmartGuitarControlFragment.this.sceneEffectDialog;
        // The scene and preset dialogs are updated only while they are showing; closed dialogs
        // keep their old selection.
        if (localSceneEffectDialog != null && localSceneEffectDialog.isShowing()) {
            LightModeDialog localSceneEffectDialog2 = SmartGuitarControlFragment.this.sceneEffectDialog;
            if (localSceneEffectDialog2 != null) {
                BleCentralConfigT localFretboardConfig = SmartGuitarControlFragment.this.config;
                localSceneEffectDialog2.setLightMode(localFretboardConfig != null ? localFretboardConfig.sceneEffect : 0);
            }
        }

        FretSelectDialog localPresetDialog = SmartGuitarControlFragment.this.presetDialog;
        if (localPresetDialog != null && localPresetDialog.isShowing()) {
            FretSelectDialog localPresetDialog2 = SmartGuitarControlFragment.this.presetDialog;
            if (localPresetDialog2 != null) {
                BleCentralConfigT localPresetConfig = SmartGuitarControlFragment.this.config;
                localPresetDialog2.setMode(localPresetConfig != null ? localPresetConfig.presetNO : 0);
            }
        }
    }

    @Override
    public void onMessageReceived(QuarolioDevice device, String message) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, device, message);
    }

    public final void updateRunningStatus(BleCentralRunningStatusT status) {
        // Status must not be null: with null the battery text becomes 0%, and checkNotNull below
        // then throws.
        byte battery = status != null ? status.battery : (byte) 0;
        ConnectedFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The byte is widened to int before the percent sign is added, so 85 shows as "85%".
        binding.batteryLayout.infoText.setText((int) battery + "%");
        TextView batteryText = binding.batteryLayout.infoText;
        Context context = requireContext();
        Intrinsics.checkNotNull(status);
        Boolean batteryEnough = status.isBatteryEnough();
        Intrinsics.checkNotNullExpressionValue(batteryEnough, "isBatteryEnough(...)");
        // Enough battery uses the normal text colour, and a low battery uses the theme colour; the
        // icon tint below repeats the same choice.
        batteryText.setTextColor(context.getColor(batteryEnough ? R.color.text_1 : R.color.theme1));
        ImageView batteryIcon = binding.batteryLayout.infoIcon;
        Intrinsics.checkNotNullExpressionValue(batteryIcon, "infoIcon");
        Boolean batteryEnoughForIcon = status.isBatteryEnough();
        Intrinsics.checkNotNullExpressionValue(batteryEnoughForIcon, "isBatteryEnough(...)");
        ViewUtils.setTintColor(batteryIcon, batteryEnoughForIcon ? R.color.text_1 : R.color.theme1);

        byte temperature = status.temperature;
        binding.temperatureLayout.infoText.setText((int) temperature + "\u2103");
        TextView temperatureText = binding.temperatureLayout.infoText;
        Boolean temperatureSuitable = status.isTemperatureSuitable();
        Intrinsics.checkNotNullExpressionValue(temperatureSuitable, "isTemperatureSuitable(...)");
        int temperatureTextColor;
        // Three colour states: suitable uses the normal text colour, low uses the low-alert
        // colour, and any other unsuitable reading uses the theme colour; the icon tint repeats
        // the same rule.
        if (temperatureSuitable) {
            temperatureTextColor = R.color.text_1;
        } else {
            Boolean temperatureLow = status.isTemperatureLow();
            Intrinsics.checkNotNullExpressionValue(temperatureLow, "isTemperatureLow(...)");
            temperatureTextColor = temperatureLow ? R.color.color_alert_low : R.color.theme1;
        }
        temperatureText.setTextColor(requireContext().getColor(temperatureTextColor));
        ImageView temperatureIcon = binding.temperatureLayout.infoIcon;
        Intrinsics.checkNotNullExpressionValue(temperatureIcon, "infoIcon");
        Boolean temperatureSuitableForIcon = status.isTemperatureSuitable();
        Intrinsics.checkNotNullExpressionValue(temperatureSuitableForIcon, "isTemperatureSuitable(...)");
        int temperatureIconColor;
        if (temperatureSuitableForIcon) {
            temperatureIconColor = R.color.text_1;
        } else {
            Boolean temperatureLow = status.isTemperatureLow();
            Intrinsics.checkNotNullExpressionValue(temperatureLow, "isTemperatureLow(...)");
            temperatureIconColor = temperatureLow ? R.color.color_alert_low : R.color.theme1;
        }
        ViewUtils.setTintColor(temperatureIcon, temperatureIconColor);

        // Humidity uses the same three-state colour rule as temperature, for both text and icon.
        byte humidity = status.humidity;
        binding.humidityLayout.infoText.setText((int) humidity + "%");
        TextView humidityText = binding.humidityLayout.infoText;
        Boolean humiditySuitable = status.isHumiditySuitable();
        Intrinsics.checkNotNullExpressionValue(humiditySuitable, "isHumiditySuitable(...)");
        int humidityTextColor;
        if (humiditySuitable) {
            humidityTextColor = R.color.text_1;
        } else {
            Boolean humidityLow = status.isHumidityLow();
            Intrinsics.checkNotNullExpressionValue(humidityLow, "isHumidityLow(...)");
            humidityTextColor = humidityLow ? R.color.color_alert_low : R.color.theme1;
        }
        humidityText.setTextColor(requireContext().getColor(humidityTextColor));
        ImageView humidityIcon = binding.humidityLayout.infoIcon;
        Intrinsics.checkNotNullExpressionValue(humidityIcon, "infoIcon");
        Boolean humiditySuitableForIcon = status.isHumiditySuitable();
        Intrinsics.checkNotNullExpressionValue(humiditySuitableForIcon, "isHumiditySuitable(...)");
        int humidityIconColor;
        if (humiditySuitableForIcon) {
            humidityIconColor = R.color.text_1;
        } else {
            Boolean humidityLow = status.isHumidityLow();
            Intrinsics.checkNotNullExpressionValue(humidityLow, "isHumidityLow(...)");
            humidityIconColor = humidityLow ? R.color.color_alert_low : R.color.theme1;
        }
        ViewUtils.setTintColor(humidityIcon, humidityIconColor);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice newDevice) {
        // Replaces currentDevice with the new device's BLE sender or null; config and
        // selectedAuxIndexes are kept and nothing is requested, so they change only on later
        // callbacks or the next onResume.
        Intrinsics.checkNotNullParameter(newDevice, "device");
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, newDevice);

        DeviceManager deviceHelper = DeviceManager.INSTANCE;
        DeviceMessageSender e = deviceHelper.getSender(newDevice);
        currentDevice = (BleCentralConnection) ((e instanceof BleCentralConnection) ? e : null);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        // Only a disconnect of the device whose sender is the current connection counts; it
        // cancels any open scene, preset and mode dialogs, but keeps currentDevice and config.
        if (!isConnected && Intrinsics.areEqual(DeviceManager.INSTANCE.getSender(device), currentDevice)) {
            Dialog localDialog = SmartGuitarControlFragment.this.sceneEffectDialog;
            if (localDialog != null && localDialog.isShowing()) {
                Dialog localDialog2 = SmartGuitarControlFragment.this.sceneEffectDialog;
                if (localDialog2 != null) {
                    localDialog2.cancel();
                }
            }

            FretSelectDialog localFretSelectDialog = SmartGuitarControlFragment.this.presetDialog;
            if (localFretSelectDialog != null && localFretSelectDialog.isShowing()) {
                FretSelectDialog localFretSelectDialog2 = SmartGuitarControlFragment.this.presetDialog;
                if (localFretSelectDialog2 != null) {
                    localFretSelectDialog2.cancel();
                }
            }

            Dialog localDialog3 = SmartGuitarControlFragment.this.modeDialog;
            if (localDialog3 != null && localDialog3.isShowing()) {
                Dialog localDialog4 = SmartGuitarControlFragment.this.modeDialog;
                if (localDialog4 != null) {
                    localDialog4.cancel();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager deviceHelper = DeviceManager.INSTANCE;
        // Pairs with the registrations in onViewCreated; once removed, no further device or
        // fretboard callbacks reach this fragment.
        deviceHelper.removeListener(SmartGuitarControlFragment.this);
        FretboardListenerHub.INSTANCE.removeListener(SmartGuitarControlFragment.this);
    }

    @Override
    public void onConfigChanged(QuarolioDevice device, long timestamp, int result, BleCentralConfigT config) {
        BleCentralListener.DefaultImpls.onConfigChanged(this, device, timestamp, result, config);

        // The config is cached even when null; a null config makes refreshConfigUi return early,
        // so the screen keeps its last values, and the loading dialog is hidden either way.
        SmartGuitarControlFragment.this.config = config;
        LoadingDialogs.hide(SmartGuitarControlFragment.this);
        refreshConfigUi();
        if (config != null) {
            Dialog localDialog = SmartGuitarControlFragment.this.sceneEffectDialog;
            if (localDialog != null && localDialog.isShowing()) {
                LightModeDialog localSceneEffectDialog = SmartGuitarControlFragment.this.sceneEffectDialog;
                if (localSceneEffectDialog != null) {
                    localSceneEffectDialog.setLightMode(config.sceneEffect);
                }
            }
        }
    }

    @Override
    public void onDeviceReady(QuarolioDevice device) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, device);
    }

    @Override
    public void onProgressUpdated(QuarolioDevice device, long timestamp, int first, int second) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, device, timestamp, first, second);
    }

    @Override
    public void onTextReceived(QuarolioDevice device, long timestamp, int value, String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, device, timestamp, value, text);
    }

    @Override
    public void onStateChanged(QuarolioDevice device, int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, device, state);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice device, BleCentralTunningSelT selection) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, device, selection);
    }

    /**
     * Synchronized on the fragment, so list callbacks on different threads cannot interleave their
     * updates to fretboardAuxList and selectedAuxIndexes.
     */
    @Override
    public synchronized void onDeviceListReceived(QuarolioDevice device, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, device, list);

        // The list is stored and shown even without a connection; only the follow-up request below
        // needs one.
        applyFretboardAuxList(list);
        Logger.INSTANCE.log("onFretboardAuxList:" + SmartGuitarControlFragment.this);
        BleCentralConnection localDevice = currentDevice;
        if (localDevice != null) {
            List indexes = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            for (FretboardAux it : (Iterable<FretboardAux>) list) {
                indexes.add(it.getId());
            }
            List indexList = CollectionsKt.toList(indexes);

            // Each callback asks for at most one more slot, the lowest from 0 to 9 that is neither
            // requested nor in the list. For example, after onResume requests 0, a list holding id
            // 0 triggers slot 1; once all ten are requested or returned, nothing more is sent.
            for (int i = 0; i < 10; i++) {
                int index = i;
                if (!selectedAuxIndexes.contains(index) && !indexList.contains(index)) {
                    Logger.INSTANCE.log("onFretboardAuxList index: " + index + "---" + SmartGuitarControlFragment.this);
                    RanUtils.getFretboardAux(localDevice.getConnectionId(), index);
                    // Recording the slot before returning keeps a later callback from asking for
                    // it again.
                    selectedAuxIndexes.add(index);
                    return;
                }
            }
        }
    }
}
