/*
 * A zero-argument function that, on each invoke, gives ConnectingActivity's ViewModelLazy the
 * activity's default CreationExtras. It fails with a null-check error if the activity returns
 * none.
 */
package com.garlavio.smartguitar.scan;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    // the extras producer is not consulted; the activity's default extras are always returned
    public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
