/*
 * Supplies the CreationExtras used when a lazily requested view model is created, preferring a
 * caller's producer and falling back to the owner activity's defaults.
 */
package com.garlavio.guide.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity owner) {
        super(0);
        this.extrasProducer = function0;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        // A missing producer and one that returns null both fall back; GuideActivity passes null,
        // so it always gets the defaults.
        if (function0 != null) {
            CreationExtras extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
