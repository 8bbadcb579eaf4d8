/*
 * Zero-argument Kotlin function that supplies CreationExtras for ViewModel creation: it uses the
 * producer's extras when there are some and otherwise falls back to the activity's default extras.
 */
package com.garlavio.g1.search.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasSupplier extends Lambda implements Function0 {

    public final Function0 extrasProducer;

    public final ComponentActivity owner;

    public ActivityExtrasSupplier(Function0 function0, ComponentActivity activity) {
        super(0);
        this.extrasProducer = function0;
        this.owner = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A null producer and a producer that returns null both fall back; G1SearchActivity passes
        // a null producer, so it gets the defaults.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
