/*
 * Defers the store lookup to invoke(), so ViewModelLazy reads the activity's store only when the
 * view model is first requested, not at construction.
 */
package com.garlavio.ded260.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity owner;

    public ViewModelStoreProducer(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
