/*
 * Supplies the CreationExtras used to build a ViewModel for the owning activity. When a producer
 * was given and it returns non-null extras, those are used. A null producer or a null result falls
 * back to the activity's default creation extras. The producer is called again on every invoke, so
 * nothing is cached here.
 */
package com.garlavio.main.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public ActivityExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        return owner.getDefaultViewModelCreationExtras();
    }
}
