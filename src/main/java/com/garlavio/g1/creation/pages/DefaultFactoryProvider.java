/*
 * Zero-argument function object that returns the given activity's default
 * ViewModelProvider.Factory each time it is invoked, rather than one captured when this object is
 * built.
 */
package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is read at call time, so the activity must be able to supply it then.
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
