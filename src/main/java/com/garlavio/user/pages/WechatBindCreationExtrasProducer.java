/*
 * Chooses CreationExtras for the sign-in activity's view model. It returns the given producer's
 * result if the producer exists and returns non-null, and otherwise the owner's default extras.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WechatBindCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final ComponentActivity $owner;

    public WechatBindCreationExtrasProducer(Function0<? extends CreationExtras> function0, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        // The activity passes a null producer, so here the result is always
        // getDefaultViewModelCreationExtras from $owner.
        return (function0 == null || (creationExtras = function0.invoke()) == null) ? this.$owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
