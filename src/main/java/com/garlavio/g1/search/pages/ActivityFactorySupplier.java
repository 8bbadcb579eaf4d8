/*
 * Zero-argument Kotlin function that returns the activity's default ViewModelProvider.Factory at
 * call time; for G1SearchActivity that is the Hilt-wrapped factory from Hilt_G1SearchActivity.
 */
package com.garlavio.g1.search.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplier extends Lambda implements Function0 {

    public final ComponentActivity owner;

    public ActivityFactorySupplier(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
