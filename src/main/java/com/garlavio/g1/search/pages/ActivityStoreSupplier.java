/*
 * Zero-argument Kotlin function returning the activity's ViewModelStore, so a lazily created
 * ViewModel is kept in that store and lives as long as it does.
 */
package com.garlavio.g1.search.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda implements Function0 {

    public final ComponentActivity owner;

    public ActivityStoreSupplier(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
