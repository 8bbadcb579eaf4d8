/*
 * Edit entry of a preset's long-press sheet menu. It first records the preset as the fragment's
 * pending preset. A checked preset opens the edit screen at once through the fragment's
 * editLauncher and is tracked. Otherwise a loading dialog is shown and the view model is asked to
 * load the preset, and the fragment's result observer opens the editor when a successful result
 * carries a preset.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;

import com.garlavio.data.G1PresetWrapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogs;

import kotlin.Unit;

public final class PresetEditAction extends Lambda implements Function1 {
    public final PresetListFragment fragment;
    public final G1PresetWrapper wrapper;

    public PresetEditAction(PresetListFragment fragment, G1PresetWrapper wrapper) {
        super(1);
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    public final void onEditRequested(int index) {
        this.fragment.setPendingPreset(this.wrapper);
        if (this.wrapper.isChecked()) {
            FKPresetEditActivity.Companion companion = FKPresetEditActivity.Companion;
            Context context = this.fragment.getContext();
            // With no context the fragment is detached, so nothing opens, but the pending preset
            // stays set.
            if (context == null) {
                return;
            }

            companion.createBuilder(context)
                    .setEditType(2)
                    .setPreset(this.wrapper)
                    .launch(PresetListFragment.access$getEditLauncher(this.fragment));

            PresetListFragment.access$trackSetPresetEvent(this.fragment);
            return;
        }
        LoadingDialogs.showLoading(this.fragment);
        PresetListFragment.access$getViewModel(this.fragment).loadPreset(this.wrapper, null);
    }

    @Override
    public Object invoke(Object p1) {
        this.onEditRequested(((Number)p1).intValue());
        return Unit.INSTANCE;
    }
}
