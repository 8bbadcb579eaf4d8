/*
 * One-argument Kotlin function holding an activity and a preset wrapper; invoking it with a number
 * asks the activity to delete that wrapper's preset.
 */
package com.garlavio.g1.preset.pages;

import com.garlavio.data.G1PresetWrapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApplyPresetFunction extends Lambda implements Function1 {
    public final G1AutoPlayPresetSelectActivity $activity;
    public final G1PresetWrapper $wrapper;

    public ApplyPresetFunction(G1AutoPlayPresetSelectActivity g1AutoPlayPresetSelectActivity, G1PresetWrapper g1PresetWrapper) {
        super(1);
        this.$wrapper = g1PresetWrapper;
        this.$activity = g1AutoPlayPresetSelectActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number or the cast throws ClassCastException; only its int value
        // is passed on.
        applyPreset(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void applyPreset(int position) {
        G1AutoPlayPresetSelectActivity.requestDeletePreset(this.$activity, this.$wrapper);
    }
}
