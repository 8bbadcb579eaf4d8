/*
 * Supplies the owner activity's ViewModelStore, the store in which a lazily created view model is
 * kept and looked up.
 */
package com.garlavio.songs.pages;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ContestsActivity$k extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $owner;

    public ContestsActivity$k(ComponentActivity owner) {
        super(0);
        this.$owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$owner.getViewModelStore();
    }
}
