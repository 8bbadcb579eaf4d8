/*
 * Connects the sheet menu's delete entry to PresetListFragment.showDeleteDialog for the preset
 * this callback was built with.
 */
package com.garlavio.g1.preset.pages;

import com.garlavio.data.G1PresetWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowDeleteDialogCallback extends Lambda implements Function1 {

    ShowDeleteDialogCallback(final PresetListFragment presetListFragment, final G1PresetWrapper wrapper) {
        super(1);
        this.fragment = presetListFragment;
        this.wrapper = wrapper;
    }

    private void onClick(int position) {
        fragment.showDeleteDialog(wrapper);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number or the cast throws; the call always returns Unit.
        onClick(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    private final PresetListFragment fragment;
    private final G1PresetWrapper wrapper;
}
