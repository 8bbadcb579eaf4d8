/*
 * Wraps a one-argument Kotlin callback bound to a preset select activity and one preset wrapper.
 * When invoked, the numeric argument is unboxed and then ignored, and the activity is asked to
 * request deletion of that wrapped preset.
 */
package com.garlavio.g1.preset.pages;

import com.garlavio.data.G1PresetWrapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApplyPresetCallback extends Lambda implements Function1 {
    public final G1PresetSelectActivity2 activity;
    public final G1PresetWrapper wrapper;

    public ApplyPresetCallback(G1PresetSelectActivity2 g1PresetSelectActivity2, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.activity = g1PresetSelectActivity2;
        this.wrapper = g1PresetWrapper;
    }

    @Override
    public Object invoke(Object obj) {
        applyPreset(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void applyPreset(int i) {
        G1PresetSelectActivity2.requestDeletePreset(this.activity, this.wrapper);
    }
}
