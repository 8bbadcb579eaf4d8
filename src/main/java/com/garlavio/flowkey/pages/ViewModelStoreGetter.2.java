package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the store of a lazily resolved owner; the owner is resolved only on the first call.
 */
public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy ownerDelegate;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
    }
}
