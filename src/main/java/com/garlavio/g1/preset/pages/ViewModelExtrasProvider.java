/*
 * No-argument Kotlin function that supplies view-model creation extras, preferring an optional
 * producer and falling back to the activity's defaults.
 */
package com.garlavio.g1.preset.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $extrasProducer;
    public final ComponentActivity $owner;

    public ViewModelExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity viewModelStoreOwner) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        kotlin.jvm.functions.Function0 extrasProducer = this.$extrasProducer;
        // Falls back when the producer is null or returns null; for example, a producer returning
        // null yields $owner's getDefaultViewModelCreationExtras().
        return (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) ? this.$owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
