/*
 * Applies the microphone-effects on/off switch from the mic dialog. The boolean is stored as 1 or
 * 0 on the shared sound settings, then pushed to the fragment's current device if there is one.
 * The settings change even when no device is connected.
 */
package com.garlavio.flowkey.pages;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.settings.BasicSoundSettings;

import app.dialog5.TabSwitchDialog;

import app.device3.ConnectedDevice;

public final class SettingToggleCallback extends Lambda<Unit> implements Function2<TabSwitchDialog, Boolean, Unit> {
    public final BasicSoundSettings settings;
    public final RecordingFragment fragment;

    public SettingToggleCallback(BasicSoundSettings settings, RecordingFragment recordingFragment) {
        super(2);
        this.settings = settings;
        this.fragment = recordingFragment;
    }

    @Override
    public Unit invoke(TabSwitchDialog tabSwitchDialog, Boolean bool) {
        invoke(tabSwitchDialog, bool.booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The device receives the value read back from settings, so both hold the same 1 or 0.
     */
    public final void invoke(TabSwitchDialog dialog, boolean enabled) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        settings.setMicEffectsOn(enabled ? 1 : 0);
        ConnectedDevice device = this.fragment.getCurrentState();
        if (device != null) {
            device.setMicEffectsOn(settings.getMicEffectsOn());
        }
    }
}
