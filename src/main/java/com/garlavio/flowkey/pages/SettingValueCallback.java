/*
 * Applies the microphone-effect value chosen in the mic dialog. The integer is stored on the
 * shared sound settings and, when the fragment has a current device, sent to that device too. With
 * no device, only the settings change.
 */
package com.garlavio.flowkey.pages;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.settings.BasicSoundSettings;

import app.dialog5.TabSwitchDialog;

import app.device3.ConnectedDevice;

public final class SettingValueCallback extends Lambda<Unit> implements Function2<TabSwitchDialog, Integer, Unit> {
    public final BasicSoundSettings settings;
    public final RecordingFragment fragment;

    public SettingValueCallback(BasicSoundSettings settings, RecordingFragment recordingFragment) {
        super(2);
        this.settings = settings;
        this.fragment = recordingFragment;
    }

    /**
     * Unboxes the Integer and delegates, so a null value would throw on unboxing.
     */
    @Override
    public Unit invoke(TabSwitchDialog tabSwitchDialog, Integer num) {
        invoke(tabSwitchDialog, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(TabSwitchDialog dialog, int value) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        settings.setMicEffects(value);
        ConnectedDevice device = this.fragment.getCurrentState();
        if (device != null) {
            device.setMicEffects(value);
        }
    }
}
