/*
 * Supplies CreationExtras for ViewModel creation on demand. It asks extrasProducer first and
 * returns its result when both the producer and that result are non-null. Otherwise it falls back
 * to the owner activity's default creation extras.
 */
package com.garlavio.lordazo.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0<CreationExtras> extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reached both when no producer was given and when the producer returned null, so callers
        // always get the activity's defaults instead of null.
        return owner.getDefaultViewModelCreationExtras();
    }
}
