package com.garlavio.smartguitar.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the producer's extras when there is a producer and it yields non-null. Otherwise it
 * falls back to the owner's default creation extras.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0<? extends CreationExtras> method = this.extrasProducer;
        return (method == null || (extras = method.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : extras;
    }
}
