/*
 * Supplies the creation extras for a lazily built view model. An optional producer is asked first;
 * if it is absent or returns null, the owning activity's default extras are used instead.
 */
package com.garlavio.device.midi.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity csViewModelStoreOwner) {
        super(0);
        this.extrasProducer = function0;
        this.owner = csViewModelStoreOwner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.extrasProducer;
        // A null producer and a null result both fall back. For example, new
        // CreationExtrasProvider(null, activity), as the connect page builds it, always yields the
        // activity's default extras.
        if(function0==null || (defaultViewModelCreationExtras = (CreationExtras)function0.invoke())==null) {
            defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
        }
        return defaultViewModelCreationExtras;
    }
}
