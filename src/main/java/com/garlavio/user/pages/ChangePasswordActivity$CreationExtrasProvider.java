/*
 * Supplies the CreationExtras that ViewModelLazy uses when it builds a view model. It returns what
 * the optional producer gives, or the owning activity's default extras.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordActivity$CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public ChangePasswordActivity$CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        // A null producer, or a producer that returns null, falls through to the owner's defaults.
        // ChangePasswordActivity passes null, so it always gets the activity's default extras.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        } else {
            return owner.getDefaultViewModelCreationExtras();
        }
    }
}
