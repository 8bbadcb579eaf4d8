/*
 * Hosts the cloud effector list fragment and shows an icon for the guitar device's connection
 * state. onCreate registers the activity as a DeviceManager listener, and onDestroy removes it;
 * the two calls must stay paired so the manager does not keep reporting to a finished page. The
 * icon is set once at creation and again on every connect-state callback, and each time it is
 * recomputed from the device the manager currently holds.
 */
package com.garlavio.musician.pages;

import android.os.Bundle;
import android.view.View;

import app.binding.CloudEffectorsBinding;
import app.config.AppSettingsHelper;
import app.ext.ToastUtils;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import app.onemanband.OneManBandGuitarDevice;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.effector.pages.EffectorCloudFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CloudEffectorsActivity extends Hilt_CloudEffectorsActivity implements DeviceListener {
    public CloudEffectorsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarDefault();
        CloudEffectorsBinding inflated = CloudEffectorsBinding.inflate(this.getLayoutInflater());
        binding = inflated;

        this.setContentView(inflated.getRoot());
        AppSettingsHelper settingsHelper = AppSettingsHelper.INSTANCE;
        settingsHelper.applyStatusBarInset(this);
        settingsHelper.applyNavigationBarInset(this);
        settingsHelper.setFullScreen(this, true);

        binding.backText.setOnClickListener((v) -> {
            onBackClick(this, v);
        });

        binding.settingIcon.setOnClickListener((v) -> {
            onUnsupportedClick(this, v);
        });

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.container, new EffectorCloudFragment()).commit();
        }

        DeviceManager deviceManager = DeviceManager.INSTANCE;
        // The listener is registered before the first refresh, so a connection change that happens
        // right after creation still updates the icon.
        deviceManager.addListener(this);
        this.refreshConnectionIcon();
    }

    /** 返回点击事件，关闭页面 */
    public static final void onBackClick(CloudEffectorsActivity activity, View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** 点击后提示功能待确定 */
    public static final void onUnsupportedClick(CloudEffectorsActivity activity, View view) {
        ToastUtils.show(activity, "todo 待确定", 0, 2, (Object) null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        // Unregistering after super.onDestroy ensures no further connect-state callback touches
        // this destroyed page's binding.
        deviceManager.removeListener(this);
    }

    /**
     * Looks up the sender under "ONE_MAN_BAND_GUITAR" and picks one of three icons. A connected
     * OneManBandGuitarDevice gets the USB icon. Any other connected sender gets the BLE icon. A
     * null or disconnected sender gets the disconnected icon.
     */
    private final void refreshConnectionIcon() {
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        DeviceMessageSender sender = deviceManager.getDevice("ONE_MAN_BAND_GUITAR");

        int iconRes;
        // USB is tested first because the USB serial device would also pass the generic
        // isConnected check below.
        if(sender instanceof OneManBandGuitarDevice && ((OneManBandGuitarDevice) sender).isConnected()) {
            iconRes = R.drawable.ic_usb_connected;
        } else if(sender != null && sender.isConnected()) {
            iconRes = R.drawable.ic_ble_connected;
        } else {
            iconRes = R.drawable.ic_disconnect;
        }

        binding.connectStateIcon.setImageResource(iconRes);
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice device) {
        // A change of current device is passed to the interface's default handling and does not
        // refresh the icon.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean state) {
        // The device and state arguments are ignored; the icon is recomputed from DeviceManager,
        // so it always reflects the device registered under the guitar key.
        this.refreshConnectionIcon();
    }
}
