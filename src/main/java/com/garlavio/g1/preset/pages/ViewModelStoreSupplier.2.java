package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Lazy ownerDelegate;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolves the lazily created store owner
        ViewModelStoreOwner owner;
        // Reading the lazy here creates the owner on first use, so the store is never resolved
        // before it is first needed.
        owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        return owner.getViewModelStore();
    }
}
