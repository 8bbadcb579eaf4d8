package com.garlavio.songs.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import e.ComponentActivity;

import fx.Lambda;

/**
 * Supplies creation extras, using the owner's defaults when there is no producer or it returns
 * null.
 */
public final class ContestsActivity$l extends Lambda implements ex.Function0 {
    public final ex.Function0 $extrasProducer;
    public final ComponentActivity $owner;

    public ContestsActivity$l(ex.Function0 function0, ComponentActivity owner) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        ex.Function0 function0 = this.$extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = this.$owner.getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
