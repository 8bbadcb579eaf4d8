/*
 * Supplies CreationExtras when a view model is built lazily. It asks the optional extrasProducer
 * first and falls back to the activity's default extras when the producer is null or returns null.
 */
package com.garlavio.smartguitar.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity viewModelStoreOwner) {
        super(0);
        this.extrasProducer = function0;
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        // AddDeviceActivity passes null as the producer, so for that page the result is always
        // getDefaultViewModelCreationExtras.
        return (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) ? creationExtras : owner.getDefaultViewModelCreationExtras();
    }
}
