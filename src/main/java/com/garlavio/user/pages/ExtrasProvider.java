/*
 * Builds the CreationExtras used when the lazy view model is created. invoke returns the
 * producer's extras when there is a producer and it gives a non-null result. Otherwise it falls
 * back to the activity's default extras, which is always the case for ChangeEmailPrepareActivity
 * because it passes null.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies creation extras from the given producer, falling back to the activity's defaults.
public final class ExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public ExtrasProvider(Function0<? extends CreationExtras> $extrasProducer, ComponentActivity $receiver) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        // The assignment inside the condition both calls the producer and keeps its result, so the
        // producer runs at most once per invoke.
        if (!(function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null)) {
            return defaultViewModelCreationExtras;
        }
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
