/*
 * Supplies the owning activity's ViewModelStore to ViewModelLazy, which keeps the view model
 * there. The store is fetched from the owner at each invoke.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ChangePasswordActivity$ViewModelStoreProvider(ComponentActivity ownerProducer) {
        super(0);
        this.owner = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
