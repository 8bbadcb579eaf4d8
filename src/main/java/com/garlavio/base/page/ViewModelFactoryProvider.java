package com.garlavio.base.page;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view model factory lazily, so the activity is not touched until the
 * view model is first needed.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $owner;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
