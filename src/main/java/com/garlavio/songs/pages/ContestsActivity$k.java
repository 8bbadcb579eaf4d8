package com.garlavio.songs.pages;

import androidx.lifecycle.ViewModelStore;

import e.ComponentActivity;

import fx.Lambda;

/**
 * Supplies the owner's ViewModelStore, which sets the scope of the lazy ViewModel.
 */
public final class ContestsActivity$k extends Lambda implements ex.Function0 {
    public final ComponentActivity $owner;

    public ContestsActivity$k(ComponentActivity owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$owner.getViewModelStore();
    }
}
