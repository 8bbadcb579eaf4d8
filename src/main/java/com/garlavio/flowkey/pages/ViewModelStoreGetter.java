package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreGetter(@NonNull ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Returns the activity's own view model store, so view models live as long as the activity's
     * store.
     */
    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
