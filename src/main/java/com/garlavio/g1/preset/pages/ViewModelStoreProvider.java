/*
 * Zero-argument Kotlin function that returns the owner activity's ViewModelStore when called. Each
 * call reads the store afresh from the activity.
 */
package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
