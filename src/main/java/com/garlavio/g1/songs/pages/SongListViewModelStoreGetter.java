/*
 * Zero-argument function returning the owner's ViewModelStore, which G1SongListActivity passes to
 * ViewModelLazy so its view model lives in the activity's own store.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SongListViewModelStoreGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public SongListViewModelStoreGetter(final ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Looked up on every call, not cached here.
        return this.owner.getViewModelStore();
    }
}
