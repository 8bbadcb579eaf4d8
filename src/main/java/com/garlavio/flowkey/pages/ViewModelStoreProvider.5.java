package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the store from the lazy owner at call time.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
