/*
 * Lazily supplies the owning activity's ViewModelStore. AccountSafeCNActivity passes it to
 * ViewModelLazy so the AccountBindingViewModel is kept in that activity's store.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link ViewModelStore} of the owning activity.
 */
public final class AccountSafeCNActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public AccountSafeCNActivity$ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
