/*
 * Returns the owning activity's ViewModelStore on each call, so the songs view model lives in that
 * activity's store and shares its lifetime.
 */
package com.garlavio.songs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsActivityStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity owner;
    
    public SongsActivityStoreGetter(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }
    
    @java.lang.Override()
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
