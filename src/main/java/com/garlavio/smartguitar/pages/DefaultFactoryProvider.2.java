package com.garlavio.smartguitar.pages;

import androidx.lifecycle.ViewModelProvider;

import e.ComponentActivity;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the owner's default ViewModel factory on demand.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity owner;

    public DefaultFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
