/*
 * Lazy supplier that returns the activity's default ViewModelProvider.Factory on each call. For
 * AddDeviceActivity, that is the Hilt-wrapped factory from its base class.
 */
package com.garlavio.smartguitar.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;
    
    public DefaultFactoryProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
