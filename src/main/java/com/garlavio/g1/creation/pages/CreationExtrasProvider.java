/*
 * Zero-argument function object that yields the CreationExtras for building a ViewModel tied to
 * the given activity, preferring extras from a caller-supplied producer.
 */
package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final ComponentActivity $this_viewModels;

    /**
     * The producer may be null. The activity is dereferenced on the fallback path, so it must be
     * set.
     */
    public CreationExtrasProvider(Function0<? extends CreationExtras> function0, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<? extends CreationExtras> extrasProducer = this.$extrasProducer;
        // Falls back to the activity's default extras both when no producer was given and when the
        // producer returns null, so a null from the producer is never passed on.
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
