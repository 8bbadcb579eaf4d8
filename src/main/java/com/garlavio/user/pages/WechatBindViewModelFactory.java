/*
 * Returns the captured activity's default view model factory on each invoke, without caching it,
 * for use by the lazy view model lookup.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WechatBindViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $owner;

    public WechatBindViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
