package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model factory on demand for ViewModelLazy.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.owner = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
