/*
 * A zero-argument function that returns the activity's ViewModelStore, used by ViewModelLazy to
 * find or keep the view model.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PublishedXmlActivity$ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PublishedXmlActivity$ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The activity's own store is used, so the view model lives as long as that store, across
        // configuration changes.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
