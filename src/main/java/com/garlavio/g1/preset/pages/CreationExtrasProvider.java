package com.garlavio.g1.preset.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Extras from the producer take priority. The activity's default creation extras are used when
 * there is no producer or it returns null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
