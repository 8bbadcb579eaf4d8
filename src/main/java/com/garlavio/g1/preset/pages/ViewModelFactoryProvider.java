package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelProvider;

import e.ComponentActivity;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the owner activity's default ViewModel factory when the ViewModel is first requested.
 */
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
