/*
 * Supplies a view model factory by asking the captured activity for its default factory on each
 * invoke. Nothing is cached here, so each call reflects the owner at that moment.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $owner;

    public ViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
