package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelProvider;

import e.j_2;

import fx.u_2;

/**
 * Lazily supplies the owner's default factory so view models are built with the same factory as
 * the activity.
 */
public final class ActivityFactoryProvider extends u_2 implements ex.a_2 {
    public final j_2 $owner;

    public ActivityFactoryProvider(j_2 viewModelStoreOwner) {
        super(0);
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
