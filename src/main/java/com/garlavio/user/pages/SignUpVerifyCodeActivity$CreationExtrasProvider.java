/*
 * Supplies the CreationExtras for the activity's lazy ViewModel: it runs the optional extras
 * producer and, when there is no producer or the producer returns null, falls back to the
 * activity's default creation extras.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpVerifyCodeActivity$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public SignUpVerifyCodeActivity$CreationExtrasProvider(Function0 $extrasProducer, ComponentActivity $receiver) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.$extrasProducer;
        // The activity passes null as the producer, so this always returns
        // getDefaultViewModelCreationExtras() there.
        return (function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null) ? this.$this_viewModels.getDefaultViewModelCreationExtras() : defaultViewModelCreationExtras;
    }
}
