package com.garlavio.g1.preset.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import e.j_2;

import fx.u_2;

/**
 * Lazily supplies creation extras for a view model.
 */
public final class ViewModelExtrasProvider extends u_2 implements ex.a_2 {
    public final ex.a_2 $extrasProducer;
    public final j_2 $owner;

    public ViewModelExtrasProvider(ex.a_2 extrasProducer, j_2 viewModelStoreOwner) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner = viewModelStoreOwner;
    }

    /**
     * Falls back to the owner's default extras when there is no producer or it returns null.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        ex.a_2 extrasProducer = this.$extrasProducer;
        return (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) ? this.$owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
