/*
 * Supplies CreationExtras to a lazily created ViewModel. It uses the producer's result when both
 * the producer and that result are non-null; otherwise it falls back to the owner activity's
 * default extras.
 */
package com.garlavio.tabs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasGetter(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // TabDetailActivity passes a null producer, so for that activity this line always supplies
        // the default extras.
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
