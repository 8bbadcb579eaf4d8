/*
 * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy. The factory is read
 * from the owner each time invoke runs, not stored when this object is built.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordActivity$DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ChangePasswordActivity$DefaultFactoryProvider(ComponentActivity ownerProducer) {
        super(0);
        this.owner = ownerProducer;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
