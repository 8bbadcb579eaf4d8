/*
 * Gives the ViewModelStore of a lazily resolved owner, so ViewModels are held in that owner's
 * store.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $lazyOwner;

    public ViewModelStoreProducer(Lazy lazy) {
        super(0);
        this.$lazyOwner = lazy;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The owner is resolved on the first call, and later calls reuse the same Lazy value.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$lazyOwner.getValue()).getViewModelStore();
    }
}
