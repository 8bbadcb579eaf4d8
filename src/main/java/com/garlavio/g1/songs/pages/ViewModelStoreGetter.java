/*
 * Zero-argument function returning the held owner's ViewModelStore, looked up anew on every call.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelStoreGetter(final ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Returns whatever store the owner holds at call time, so nothing here is cached.
        return this.owner.getViewModelStore();
    }
}
