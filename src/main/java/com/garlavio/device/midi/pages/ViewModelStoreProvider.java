/*
 * Gives a lazy view model lookup the owning activity's view model store. The store is read on each
 * invoke, so the view model is kept in, and shared through, that activity's store.
 */
package com.garlavio.device.midi.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity csViewModelStoreOwner) {
        super(0);
        this.owner = csViewModelStoreOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
