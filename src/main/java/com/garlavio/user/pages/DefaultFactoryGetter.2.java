package com.garlavio.user.pages;

import androidx.lifecycle.ViewModelProvider;

import e.ComponentActivity;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the activity's default ViewModel factory on request, for lazy creation.
 */
public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
