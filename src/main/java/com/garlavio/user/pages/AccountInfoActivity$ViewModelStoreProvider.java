/*
 * Lazily supplies the owning activity's ViewModelStore. This lets a lazy view-model holder resolve
 * the store only when the model is first requested.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link ViewModelStore} of the owning activity.
 */
public final class AccountInfoActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public AccountInfoActivity$ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
