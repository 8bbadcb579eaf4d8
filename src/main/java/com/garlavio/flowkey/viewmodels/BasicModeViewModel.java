/*
 * Paging view model for basic mode that exposes the catalog instance returned by FKToneCatalog's
 * companion getInstance at construction.
 */
package com.garlavio.flowkey.viewmodels;

import chords.FKToneCatalog;

import com.garlavio.base.viewmodel.PagingViewModel;

public class BasicModeViewModel extends PagingViewModel {
    public final FKToneCatalog soundBank = FKToneCatalog.Companion.getInstance();

    public final FKToneCatalog getSoundBank() {
        return soundBank;
    }
}
