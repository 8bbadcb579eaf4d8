/*
 * Hands a lazy view model lookup the owning activity's default view model factory. The factory is
 * read from the activity on each invoke, not captured at construction.
 */
package com.garlavio.device.midi.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public DefaultFactoryProvider(ComponentActivity csViewModelStoreOwner) {
        super(0);
        this.owner = csViewModelStoreOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
