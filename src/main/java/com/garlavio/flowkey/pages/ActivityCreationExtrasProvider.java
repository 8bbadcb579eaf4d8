/*
 * Supplies the CreationExtras used when the activity's view model is created. It returns the
 * extras from an optional producer when that producer yields a value, and otherwise the activity's
 * default creation extras.
 */
package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<CreationExtras> $extrasProducer;
    final ComponentActivity $this_viewModels;

    public ActivityCreationExtrasProvider(Function0<CreationExtras> function0, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<CreationExtras> function0 = this.$extrasProducer;
        // The defaults are used both when no producer was given and when the producer returns
        // null, so a null from the producer is replaced rather than passed on.
        return (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) ? this.$this_viewModels.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
