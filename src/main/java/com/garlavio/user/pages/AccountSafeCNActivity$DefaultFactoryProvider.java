/*
 * Lazily supplies the owning activity's default ViewModelProvider.Factory. AccountSafeCNActivity's
 * constructor passes it to ViewModelLazy, so the factory is read only on the first getViewModel
 * call.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default {@link ViewModelProvider.Factory} of the owning activity.
 */
public final class AccountSafeCNActivity$DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public AccountSafeCNActivity$DefaultFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
