/*
 * Gives a ViewModel lookup its CreationExtras through a zero-argument Kotlin function, so the
 * choice between a caller's extras and the activity defaults is made each time the function is
 * invoked.
 */
package com.garlavio.drum.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Uses the extras from the producer if it gives any, else the owner's defaults.
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 initializer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.initializer = function0;
        this.owner = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.initializer;
        // A null producer and a producer that returns null both reach the fallback; nothing is
        // cached, so each invoke calls the producer again.
        CreationExtras creationExtras = function0 == null ? null : (CreationExtras) function0.invoke();
        if (creationExtras != null) {
            return creationExtras;
        }
        return owner.getDefaultViewModelCreationExtras();
    }
}
