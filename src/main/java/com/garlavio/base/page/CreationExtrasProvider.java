/*
 * Supplies CreationExtras to a lazily built view model, preferring an optional producer and
 * otherwise the activity's defaults. invoke() falls back to the owner's
 * getDefaultViewModelCreationExtras() both when no producer was given and when the producer
 * returns null, so a producer can opt out on a single call.
 */
package com.garlavio.base.page;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final ComponentActivity $owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        if (function0 == null) {
            return this.$owner.getDefaultViewModelCreationExtras();
        }
        CreationExtras creationExtras = (CreationExtras) function0.invoke();
        return creationExtras == null ? this.$owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
