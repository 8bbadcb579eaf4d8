/*
 * Supplies the ViewModelStore for the fragment's view model by resolving the lazily held owner and
 * returning its store; the lazy resolves the owner on first use and reuses it on later calls.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CitationListFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CitationListFragment$ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
