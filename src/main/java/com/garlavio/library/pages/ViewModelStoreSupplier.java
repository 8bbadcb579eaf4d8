/*
 * Returns the ViewModelStore of the owner, resolved from the shared Lazy at call time. ViewModels
 * created through it therefore live in, and are cleared with, that owner's store.
 */
package com.garlavio.library.pages;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        ViewModelStoreOwner ownerOf;
        ownerOf = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        return ownerOf.getViewModelStore();
    }
}
