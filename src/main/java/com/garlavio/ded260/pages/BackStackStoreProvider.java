/*
 * Resolves a ViewModelStoreOwner from the Lazy and returns that owner's ViewModelStore. The owner
 * is looked up on the first invoke and reused after that, since a Lazy keeps its value.
 */
package com.garlavio.ded260.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class BackStackStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Lazy lazy;


    @Override
    public final ViewModelStore invoke() {
        // A ClassCastException follows if the Lazy yields something that is not a
        // ViewModelStoreOwner.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }

    public BackStackStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
