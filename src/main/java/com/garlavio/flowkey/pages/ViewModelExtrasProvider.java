/*
 * Supplies CreationExtras to a ViewModel lazy. The optional producer's result wins, and the owner
 * activity's default extras are used when there is no producer or it yields null.
 */
package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final Function0 producer;
    public final ComponentActivity owner;

    public ViewModelExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.producer = function0;
        this.owner = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.producer;
        // The producer is invoked on each call, and a null result falls through to the activity
        // default.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
