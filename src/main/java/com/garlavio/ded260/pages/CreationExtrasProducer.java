/*
 * Supplies CreationExtras for a lazily created view model: the initializer's result when it gives
 * one, else the owner activity's default extras.
 */
package com.garlavio.ded260.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> initializer;
    public final ComponentActivity owner;

    public CreationExtrasProducer(Function0 initializer, ComponentActivity owner) {
        super(0);
        this.initializer = initializer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> producer = this.initializer;
        // A null initializer, as the settings activity passes, or a null result from it both fall
        // through to the owner's defaults.
        if (producer != null) {
            CreationExtras extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        return this.owner.getDefaultViewModelCreationExtras();
    }
}
