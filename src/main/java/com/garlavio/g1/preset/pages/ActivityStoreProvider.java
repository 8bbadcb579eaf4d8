package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the owner's store, scoping the view model to that owner's lifetime.
 */
public final class ActivityStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $owner;

    public ActivityStoreProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$owner.getViewModelStore();
    }
}
