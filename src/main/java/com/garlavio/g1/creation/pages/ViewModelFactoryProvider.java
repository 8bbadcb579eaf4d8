/*
 * Supplies, on each call, the default ViewModelProvider.Factory of the captured ComponentActivity.
 */
package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $owner;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
    }

    // 实现Function0接口方法。
    @Override
    public final ViewModelProvider.Factory invoke() {
        // Nothing is cached, so every invoke asks $owner again and returns whatever the activity
        // gives at that moment.
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
