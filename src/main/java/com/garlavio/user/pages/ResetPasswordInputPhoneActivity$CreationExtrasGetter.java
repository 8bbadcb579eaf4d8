/*
 * Supplies the CreationExtras that the activity's view-model lazy uses. It takes an optional
 * producer's result when the producer gives one, and otherwise falls back to the activity's
 * defaults.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordInputPhoneActivity$CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public ResetPasswordInputPhoneActivity$CreationExtrasGetter(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.$extrasProducer;
        // A null producer, or a producer that returns null, falls back to
        // getDefaultViewModelCreationExtras. The activity's constructor passes null, so there it
        // always takes the defaults.
        if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
            return this.$this_viewModels.getDefaultViewModelCreationExtras();
        }
        return extras;
    }
}
