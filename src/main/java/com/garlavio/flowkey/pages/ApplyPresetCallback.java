/*
 * Turns a one-argument function call carrying a list position into a request for the owning
 * activity to show its delete dialog for the preset wrapper fixed at construction; the position is
 * unboxed but never used to choose the preset.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.G1PresetWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyPresetCallback extends Lambda implements Function1 {
    public final FKSongPresetSelectActivity activity;
    public final G1PresetWrapper wrapper;

    @Override
    public Object invoke(Object position) {
        // A non-Number argument fails this cast with ClassCastException.
        this.applyPreset(((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public ApplyPresetCallback(FKSongPresetSelectActivity activity, G1PresetWrapper wrapper) {
        super(1);
        this.activity = activity;
        this.wrapper = wrapper;
    }

    public final void applyPreset(int position) {
        FKSongPresetSelectActivity.access$showDeleteDialog(this.activity, this.wrapper);
    }
}
