package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the owner's default factory so view models are built with the same factory as
 * the activity.
 */
public final class ActivityFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $owner;

    public ActivityFactoryProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
