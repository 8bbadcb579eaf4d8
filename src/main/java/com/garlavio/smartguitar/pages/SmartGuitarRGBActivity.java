/*
 * Shows the settings screen for the guitar's RGB lamp colors. onCreate closes the screen unless
 * the current device connection is a BleCentralConnection that is not marked not-ready. It then
 * builds the title bar with a reset button and registers with FretboardListenerHub. When the
 * device reports its config, onConfigChanged copies the colors into the shared lampColor record
 * and rebuilds three color grids: correct, error and cue. Picks in those grids write back into the
 * same record and send it to the device. Reset asks the device to restore its defaults and then
 * requests the config again.
 */
package com.garlavio.smartguitar.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transport.DeviceMessageSender;

import app.devicedialog.ColorHexFormatter;
import app.devicedialog.SpacingItemDecoration;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.bluetooth.BleCentralListener;
import com.garlavio.smartguitar.data.LightColor;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralLampColorT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;
import com.quarolio.nativelib.RanUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ext.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.ActivityDeviceRgbBinding;
import app.binding.ColorTypeListBinding;

import app.fretboard.sync.FretboardListenerHub;

import app.transfer.DeviceManager;

/**
 * Registered with FretboardListenerHub from the end of onCreate until onDestroy; of the listener
 * callbacks, only onConfigChanged does more than forward to the interface defaults.
 */
public final class SmartGuitarRGBActivity extends Hilt_SmartGuitarRGBActivity implements BleCentralListener {

    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Assigned in onCreate only after the device check passes; onConfigChanged reads it without a
     * null check.
     */
    public ActivityDeviceRgbBinding binding;
    /**
     * Stays null when onCreate finishes early; otherwise its connection id addresses every lamp
     * command sent from this screen.
     */
    public BleCentralConnection deviceServer;
    /**
     * One record shared with LampColorSelectListener through access$getLampColor; device config
     * fills it, each pick changes one field, and the whole record is sent.
     */
    public final BleCentralLampColorT lampColor;

    public static final class Companion {
        public Companion() {
        }
    }

    public SmartGuitarRGBActivity() {
        this.lampColor = new BleCentralLampColorT();
    }

    /**
     * Sends the reset request, and only when it returns 0 fetches the config again, so a failed
     * reset leaves the screen unchanged.
     */
    private final void reset() {
        DeviceMessageSender deviceMessageSender = null;
        if (RanUtils.resetDefault(this.deviceServer.getConnectionId(), 2) == 0) {
            DeviceMessageSender deviceMessageSender2 = this.deviceServer;
            if (deviceMessageSender2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceServer");
            } else {
                deviceMessageSender = deviceMessageSender2;
            }
            RanUtils.getConfig(deviceMessageSender.getConnectionId());
        }
    }

    /**
     * These static accessors let LampColorSelectListener reach lampColor and deviceServer.
     */
    public static final BleCentralLampColorT access$getLampColor(SmartGuitarRGBActivity smartGuitarRGBActivity) {
        return smartGuitarRGBActivity.lampColor;
    }

    public static final BleCentralConnection access$getDeviceServer(SmartGuitarRGBActivity smartGuitarRGBActivity) {
        return smartGuitarRGBActivity.deviceServer;
    }

    /**
     * Builds the adapter for one grid. It reads the current color for colorType and checks the
     * first palette entry with exactly that hex value, then attaches a LampColorSelectListener for
     * the same type. For example, colorType 1 compares each entry against lampColor.errorColor.
     * When no entry matches, nothing is checked.
     */
    public final ColorPickerAdapter createColorPicker(int colorType) {
        List<LightColor> lightColors = ColorHexFormatter.INSTANCE.getLightColors();
        int currentColor = colorType != 0 ? colorType != 1 ? this.lampColor.tipColor : this.lampColor.errorColor : this.lampColor.correctColor;
        // Mark the first palette entry that matches the current lamp color
        int size = lightColors.size();
        for (int index = 0; index < size; index++) {
            if (currentColor == lightColors.get(index).getHexColor()) {
                lightColors.get(index).setChecked(true);
                break;
            }
        }
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this, colorType, 0, lightColors, 4, null);
        colorPickerAdapter.setListener(new LampColorSelectListener(colorType, this, colorPickerAdapter));
        return colorPickerAdapter;
    }

    /**
     * Click handler for the title bar's reset text: the reset runs first, then the click is
     * recorded with the analytics tracker.
     */
    public static final void onResetClicked(SmartGuitarRGBActivity smartGuitarRGBActivity, View view) {
        Intrinsics.checkNotNullParameter(smartGuitarRGBActivity, "this$0");
        smartGuitarRGBActivity.reset();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills one section with a label, a 6-column grid, a spacing decoration and a new color
     * adapter. The label is correct_light for colorType 0, error_light for 1 and cue_light
     * otherwise. It runs again on every config update on the same RecyclerView.
     */
    public final void setupLightSection(int colorType, ColorTypeListBinding lightLayoutBinding) {
        String string;
        if (colorType != 0) {
            if (colorType != 1) {
                string = getString(R.string.cue_light);
                Intrinsics.checkNotNull(string);
            } else {
                string = getString(R.string.error_light);
                Intrinsics.checkNotNull(string);
            }
        } else {
            string = getString(R.string.correct_light);
            Intrinsics.checkNotNull(string);
        }
        lightLayoutBinding.colorTypeView.setText(string);
        RecyclerView recyclerView = lightLayoutBinding.listView;
        recyclerView.setNestedScrollingEnabled(false);
        lightLayoutBinding.listView.setLayoutManager(new GridLayoutManager(this, 6));
        // Clears the decoration added by an earlier call before adding a new one, so each update
        // leaves a single spacing decoration.
        int itemDecorationCount = lightLayoutBinding.listView.getItemDecorationCount();
        for (int index = 0; index < itemDecorationCount; index++) {
            lightLayoutBinding.listView.removeItemDecorationAt(index);
        }
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        // A new adapter on each call lets the checked entry reflect the latest lampColor.
        recyclerView.setAdapter(createColorPicker(colorType));
    }

    @Override
    public void onConfigChanged(QuarolioDevice quarolioDevice, long remoteConnId, int result, BleCentralConfigT bleCentralConfigT) {
        BleCentralListener.DefaultImpls.onConfigChanged(this, quarolioDevice, remoteConnId, result, bleCentralConfigT);
        if (bleCentralConfigT != null) {
            BleCentralLampColorT bleCentralLampColorT = this.lampColor;
            bleCentralLampColorT.tipColor = bleCentralConfigT.tipColor;
            bleCentralLampColorT.correctColor = bleCentralConfigT.correctColor;
            bleCentralLampColorT.errorColor = bleCentralConfigT.errorColor;
            bleCentralLampColorT.emptyTipColor = bleCentralConfigT.emptyTipColor;
            bleCentralLampColorT.emptyCorrectColor = bleCentralConfigT.emptyCorrectColor;
            bleCentralLampColorT.emptyErrorColor = bleCentralConfigT.emptyErrorColor;
        }
        ColorTypeListBinding lightLayoutBinding = this.binding.correctLightLayout;
        Intrinsics.checkNotNullExpressionValue(lightLayoutBinding, "correctLightLayout");
        // Type codes 0, 1 and 2 must agree with createColorPicker and LampColorSelectListener,
        // where 2 takes the "otherwise" tip branch that this screen labels as cue.
        setupLightSection(0, lightLayoutBinding);
        ColorTypeListBinding lightLayoutBinding2 = this.binding.errorLightLayout;
        Intrinsics.checkNotNullExpressionValue(lightLayoutBinding2, "errorLightLayout");
        setupLightSection(1, lightLayoutBinding2);
        ColorTypeListBinding lightLayoutBinding3 = this.binding.cueLightLayout;
        Intrinsics.checkNotNullExpressionValue(lightLayoutBinding3, "cueLightLayout");
        setupLightSection(2, lightLayoutBinding3);
    }

    @Override
    public void onStateChanged(QuarolioDevice quarolioDevice, int state) {
        BleCentralListener.DefaultImpls.onStateChanged(this, quarolioDevice, state);
    }

    @Override
    public void finish() {
        // Sends a keep-alive before leaving. This also runs from the early finish() in onCreate,
        // when deviceServer has not been assigned, and then no keep-alive is sent.
        if (this.deviceServer != null) {
            this.deviceServer.onKeepAlive();
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        DeviceMessageSender currentDevice = deviceManager.getServer(deviceManager.getCurrentDevice());
        // Closes the screen when there is no connection, when its ready LiveData holds false, or
        // when it is not a BLE central connection; a null ready value does not close it.
        if (currentDevice == null || Intrinsics.areEqual(currentDevice.getReadyLiveData().getValue(), Boolean.FALSE) || !(currentDevice instanceof BleCentralConnection)) {
            finish();
            return;
        }
        // From here on, deviceServer is non-null for the life of the activity.
        this.deviceServer = (BleCentralConnection) currentDevice;
        setStatusBarDefault();
        ActivityDeviceRgbBinding inflate = ActivityDeviceRgbBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        this.binding.titleLayout.titleText.setText(getString(R.string.rgb_lights));
        this.binding.titleLayout.menuIcon.setImageResource(R.drawable.ic_close);
        TextView textView = this.binding.titleLayout.menu;
        Intrinsics.checkNotNull(textView);
        ViewUtils.show(textView);
        textView.setText(getString(R.string.reset));
        textView.setTextColor(getColor(R.color.theme1));
        // The reset click is routed through onResetClicked.
        textView.setOnClickListener(view -> SmartGuitarRGBActivity.onResetClicked(SmartGuitarRGBActivity.this, view));
        // Registration comes after binding is assigned, because onConfigChanged rebuilds sections
        // through binding.
        FretboardListenerHub.INSTANCE.addListener(this);
        // A keep-alive is sent on opening, as well as in finish.
        this.deviceServer.onKeepAlive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the hub no longer calls into a destroyed activity.
        FretboardListenerHub.INSTANCE.removeListener(this);
    }

    /**
     * This callback and the ones after it only forward to the BleCentralListener defaults.
     */
    @Override
    public void onDeviceInfoReceived(QuarolioDevice quarolioDevice, long remoteConnId, int modeId, int pos, int level, int adjust, int soId, String unique) {
        BleCentralListener.DefaultImpls.onDeviceInfoReceived(this, quarolioDevice, remoteConnId, modeId, pos, level, adjust, soId, unique);
    }

    @Override
    public void onDeviceListReceived(QuarolioDevice quarolioDevice, List deviceList) {
        BleCentralListener.DefaultImpls.onDeviceListReceived(this, quarolioDevice, deviceList);
    }

    @Override
    public void onDeviceReady(QuarolioDevice quarolioDevice) {
        BleCentralListener.DefaultImpls.onDeviceReady(this, quarolioDevice);
    }

    @Override
    public void onMessageReceived(QuarolioDevice quarolioDevice, String msg) {
        BleCentralListener.DefaultImpls.onMessageReceived(this, quarolioDevice, msg);
    }

    @Override
    public void onProgressUpdated(QuarolioDevice quarolioDevice, long remoteConnId, int progress, int speed) {
        BleCentralListener.DefaultImpls.onProgressUpdated(this, quarolioDevice, remoteConnId, progress, speed);
    }

    @Override
    public void onRunningStatusChanged(QuarolioDevice quarolioDevice, long remoteConnId, BleCentralRunningStatusT runningStatus) {
        BleCentralListener.DefaultImpls.onRunningStatusChanged(this, quarolioDevice, remoteConnId, runningStatus);
    }

    @Override
    public void onTextReceived(QuarolioDevice quarolioDevice, long remoteConnId, int remoteUserId, String text) {
        BleCentralListener.DefaultImpls.onTextReceived(this, quarolioDevice, remoteConnId, remoteUserId, text);
    }

    @Override
    public void onTuningDataReceived(QuarolioDevice quarolioDevice, long remoteConnId, int version, int wireLength, int pbLength, String frets, int[] strings) {
        BleCentralListener.DefaultImpls.onTuningDataReceived(this, quarolioDevice, remoteConnId, version, wireLength, pbLength, frets, strings);
    }

    @Override
    public void onTuningSelectionChanged(QuarolioDevice quarolioDevice, BleCentralTunningSelT tuningSelection) {
        BleCentralListener.DefaultImpls.onTuningSelectionChanged(this, quarolioDevice, tuningSelection);
    }
}
