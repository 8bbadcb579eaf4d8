/*
 * Supplies the CreationExtras a lazily created ViewModel is built with: the producer's result when
 * it gives a non-null value, otherwise the activity's default creation extras.
 */
package com.garlavio.invite.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Function0 extrasProducer;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = null;
        // A null producer and a producer that returns null both fall through to the activity's
        // defaults.
        if (extrasProducer != null) {
            CreationExtras creationExtras2 = (CreationExtras) extrasProducer.invoke();
            if (creationExtras2 != null) {
                creationExtras = creationExtras2;
            }
        }
        if (creationExtras != null) {
            return creationExtras;
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}
