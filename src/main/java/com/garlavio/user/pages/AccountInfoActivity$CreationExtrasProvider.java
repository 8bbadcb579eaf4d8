package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link CreationExtras} from [extrasProducer], falling back to the
 * owner's default creation extras when there is no producer or it yields null.
 */
public final class AccountInfoActivity$CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public AccountInfoActivity$CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = extrasProducer;
        CreationExtras creationExtras;
        // A null producer, or a producer that returns null, both fall back to the owner's
        // defaults.
        return (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null)
                ? owner.getDefaultViewModelCreationExtras()
                : creationExtras;
    }
}
