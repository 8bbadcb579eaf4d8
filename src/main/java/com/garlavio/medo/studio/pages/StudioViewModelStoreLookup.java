/*
 * Zero-argument function returning the ViewModelStore of the owner held in a Lazy, resolving that
 * owner when invoked.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/* Supplies the view model store of the lazily resolved owner. */
public final class StudioViewModelStoreLookup extends Lambda implements Function0 {
    public final Lazy viewModelLazy$delegate;

    public StudioViewModelStoreLookup(Lazy lazy) {
        super(0);
        this.viewModelLazy$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The first invoke triggers the Lazy initializer; the cast throws if the value is not a
        // ViewModelStoreOwner.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.viewModelLazy$delegate.getValue()).getViewModelStore();
    }
}
