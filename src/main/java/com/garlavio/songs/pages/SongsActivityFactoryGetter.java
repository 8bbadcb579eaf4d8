/*
 * Returns the owning activity's default ViewModelProvider.Factory each time it is invoked, so the
 * view model lazy in SongsActivity builds its view model with whatever factory that activity
 * supplies.
 */
package com.garlavio.songs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsActivityFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity owner;
    
    public SongsActivityFactoryGetter(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }
    
    @java.lang.Override()
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
