/*
 * Zero-argument Kotlin function that returns the owner activity's default
 * ViewModelProvider.Factory. Each call reads it afresh from the activity rather than caching it.
 */
package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
