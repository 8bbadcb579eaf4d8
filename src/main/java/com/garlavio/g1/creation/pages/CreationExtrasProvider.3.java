package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Yields creation extras for ViewModel creation, preferring the given producer.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> $extrasProducer;
    public final ComponentActivity $owner;

    public CreationExtrasProvider(Function0<CreationExtras> function0, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner = componentActivity;
    }

    // 实现Function0接口方法。
    @Override
    public final CreationExtras invoke() {
        CreationExtras invoke;
        Function0<CreationExtras> function0 = this.$extrasProducer;
        // Falls back to the activity's default extras when there is no producer or it returns
        // null.
        return (function0 == null || (invoke = function0.invoke()) == null) ? this.$owner.getDefaultViewModelCreationExtras() : invoke;
    }
}
