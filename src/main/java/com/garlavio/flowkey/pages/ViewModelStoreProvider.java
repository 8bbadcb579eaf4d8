/*
 * Returns the ViewModelStore of either an activity or a lazily resolved store owner, depending on
 * which constructor built this object.
 */
package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity owner;
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
        this.ownerLazy = null;
    }

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.owner = null;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.ownerLazy != null) {
            // The lazy owner takes precedence and is resolved here on first use; without it, the
            // activity passed to the first constructor supplies the store.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }
        return this.owner.getViewModelStore();
    }
}
