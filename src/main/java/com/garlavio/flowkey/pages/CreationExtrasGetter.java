package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 initializer;
    public final ComponentActivity owner;

    public CreationExtrasGetter(Function0 initializer, @NonNull ComponentActivity owner) {
        super(0);
        this.initializer = initializer;
        this.owner = owner;
    }

    /**
     * Extras from the initializer win; if there is no initializer or it returns null, the
     * activity's defaults are used.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        if (this.initializer != null) {
            creationExtras = (CreationExtras) this.initializer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
