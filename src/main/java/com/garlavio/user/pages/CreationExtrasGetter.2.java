package com.garlavio.user.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Uses the given extras producer if any, else the activity's default creation extras.
public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasGetter(Function0 function0, ComponentActivity activity) {
        super(0);
        this.extrasProducer = function0;
        this.owner = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A producer that returns null also falls back to the defaults, the same as having no
        // producer at all.
        return (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : extras;
    }
}
