/*
 * Returns the ViewModelStore of the owner held in the lazy, resolving the owner on the first call,
 * so view models created through it live in that owner's store.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Lazy $owner$delegate;

    public FragmentStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
