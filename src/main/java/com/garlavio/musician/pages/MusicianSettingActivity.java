package com.garlavio.musician.pages;

import android.os.Bundle;

import app.binding.MusicianSettingBinding;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Settings page of the connected one-man-band device, opened from the control entry of the
 * Connections tab. Shows the current device's name; the disconnect button drops the link and
 * closes the page.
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
        if (device != null) {
            inflated.deviceName.setText(device.getName());
        }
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
