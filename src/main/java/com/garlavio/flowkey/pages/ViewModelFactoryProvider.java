package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier of the activity's default ViewModel factory, resolved at each invoke rather than
 * captured up front.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // For Hilt activities this returns the Hilt-wrapped factory overridden in the Hilt_ base
        // classes.
        return owner.getDefaultViewModelProviderFactory();
    }
}
