/*
 * Supplies the view-model factory for a lazily created view model by asking the owner activity for
 * its default factory each time it is invoked.
 */
package com.garlavio.smartguitar.scan;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class DeviceScanActivity$j extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $owner;

    public DeviceScanActivity$j(ComponentActivity owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
