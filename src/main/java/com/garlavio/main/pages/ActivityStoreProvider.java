package com.garlavio.main.pages;

import androidx.lifecycle.ViewModelStore;

import e.ComponentActivity;

import ex.Function0;

import fx.Lambda;

/**
 * Returns the owner's ViewModelStore at call time, so the lookup stays lazy.
 */
public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ActivityStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
