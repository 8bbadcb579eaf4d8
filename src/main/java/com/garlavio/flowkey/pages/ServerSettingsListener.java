/*
 * Device event listener whose mix-settings callback rejects null arguments and otherwise passes
 * them to the adapter's default handling; other events keep the adapter behaviour.
 */
package com.garlavio.flowkey.pages;

import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ChordSoundSettings;

public final class ServerSettingsListener extends DeviceEventAdapter {
    @Override
    public void onMixSettings(ConnectedDevice server, ChordSoundSettings settings) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(settings, "settings");
        super.onMixSettings(server, settings);
    }
}
