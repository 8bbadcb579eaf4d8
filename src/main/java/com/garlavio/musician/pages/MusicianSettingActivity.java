package com.garlavio.musician.pages;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;

import app.ble.DeviceLabelMapper;
import app.binding.MusicianSettingBinding;
import app.ext.ViewUtils;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.device.data.OTGDevice;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Settings page of the connected one-man-band device, opened from the control entry of the
 * Connections tab. Shows what the device reports of itself when plugged in (its USB descriptor:
 * product name, serial number, version) and its type; the device is linked over USB (the OTG
 * note shows), and the disconnect button drops the link and closes the page.
 */
public final class MusicianSettingActivity extends Hilt_MusicianSettingActivity {
    public MusicianSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicianSettingBinding inflated = MusicianSettingBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        inflated.titleBar.titleText.setText(getString(R.string.control));
        inflated.titleBar.back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        QuarolioDevice device = DeviceManager.INSTANCE.getCurrentDevice();
        if (device == null) {
            finish();
            return;
        }
        inflated.deviceName.setText(device.getName());
        inflated.deviceType.setText(DeviceLabelMapper.INSTANCE.getDisplayName(device.getType()));
        OTGDevice otgDevice = device.getOtgDevice();
        UsbDevice usbDevice = otgDevice != null ? otgDevice.getDevice() : null;
        if (usbDevice != null) {
            if (usbDevice.getProductName() != null) {
                inflated.deviceName.setText(usbDevice.getProductName());
            }
            inflated.deviceSn.setText(usbDevice.getSerialNumber());
            inflated.deviceVersionView.setText(usbDevice.getVersion());
            inflated.otgConnecting.setText(getString(R.string.usb_connection));
            ViewUtils.show(inflated.otgConnecting);
        }
        // The serial link offers no firmware upgrade.
        ViewUtils.gone(inflated.updateView);
        inflated.disconnectedButton.setOnClickListener(v -> {
            DeviceMessageSender sender = DeviceManager.INSTANCE.getSenderOf(DeviceManager.INSTANCE.getCurrentDevice());
            if (sender != null) {
                sender.disconnect();
            }
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
