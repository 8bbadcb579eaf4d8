/*
 * Defers the factory lookup: each invoke() returns the owner activity's current default factory,
 * so ViewModelLazy gets whatever factory the activity reports, overrides included, when the view
 * model is first needed.
 */
package com.garlavio.ded260.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity owner;

    public DefaultViewModelFactoryProducer(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
