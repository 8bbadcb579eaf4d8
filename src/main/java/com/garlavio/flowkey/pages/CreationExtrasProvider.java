package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies CreationExtras, preferring a caller-provided producer and falling back to the
 * activity's defaults.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = (Function0) extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras result;
        // The producer may be null, or may return null; either case falls through to the
        // activity's default extras.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                result = extras;
                return result;
            }
        }

        result = this.owner.getDefaultViewModelCreationExtras();
        return result;
    }
}
