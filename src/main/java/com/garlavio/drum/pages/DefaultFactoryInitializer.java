/*
 * A Function0 that returns the given activity's default ViewModelProvider.Factory each time it is
 * invoked; DrumBasicPracticeListActivity's ViewModelLazy uses it as its factory source.
 */
package com.garlavio.drum.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryInitializer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public DefaultFactoryInitializer(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
