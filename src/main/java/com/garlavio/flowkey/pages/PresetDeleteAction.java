/*
 * Delete entry of a preset's long-press sheet menu, built per press in PresetListFragment. When
 * invoked with a number, it hands the captured preset to the fragment's delete confirmation
 * dialog.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.G1PresetWrapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PresetDeleteAction extends Lambda implements Function1 {
    public final PresetListFragment fragment;
    public final G1PresetWrapper wrapper;

    public PresetDeleteAction(PresetListFragment fragment, G1PresetWrapper wrapper) {
        super(1);
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    public final void onDeleteRequested(int index) {
        PresetListFragment.access$requestDeletePreset(this.fragment, this.wrapper);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number, or the cast throws.
        this.onDeleteRequested(((Number)p1).intValue());
        return Unit.INSTANCE;
    }
}
