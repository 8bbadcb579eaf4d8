/*
 * Returns the ViewModelStore of the owner in the shared Lazy, which decides where the view model
 * is kept. Invoking it resolves the Lazy on first use.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class NotLoggedInStoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public NotLoggedInStoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
