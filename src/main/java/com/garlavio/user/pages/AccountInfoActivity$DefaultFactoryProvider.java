/*
 * Lazily supplies the owning activity's default ViewModelProvider.Factory. Each invoke reads the
 * factory from the activity at call time rather than at construction.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default {@link ViewModelProvider.Factory} of the owning activity.
 */
public final class AccountInfoActivity$DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public AccountInfoActivity$DefaultFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading it here defers the lookup until a view model is first requested.
        return owner.getDefaultViewModelProviderFactory();
    }
}
