/*
 * Supplies creation extras for a lazily created view model. The optional producer is asked first.
 * When it is null, or it returns null, the owner activity's default creation extras are used.
 */
package com.garlavio.songs.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ContestsActivity$l extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $extrasProducer;
    public final ComponentActivity $owner;

    public ContestsActivity$l(kotlin.jvm.functions.Function0 function0, ComponentActivity owner) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        kotlin.jvm.functions.Function0 function0 = this.$extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = this.$owner.getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
