/*
 * Supplies the view-model factory to a lazily created view model. When invoked, it asks the held
 * activity for its default ViewModelProvider factory and returns it unchanged.
 */
package com.garlavio.g1.creation.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public DefaultViewModelFactoryProvider(final ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.owner.getDefaultViewModelProviderFactory();
        return factory;
    }
}
