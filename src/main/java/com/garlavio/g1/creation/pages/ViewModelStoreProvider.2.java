package com.garlavio.g1.creation.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store lazily, so the view model is scoped to this activity.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(final ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.owner.getViewModelStore();
        return store;
    }
}
