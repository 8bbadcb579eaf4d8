/*
 * Hands the view-model lazy the activity's ViewModelStore on invoke. A view model created through
 * it is kept in that store and reused from there while the store lives.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's view-model store.
public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public StoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
