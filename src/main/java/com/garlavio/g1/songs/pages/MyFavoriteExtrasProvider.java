/*
 * Supplies the CreationExtras for the favorites view model. It uses the extras producer when one
 * is given and returns non-null extras, and otherwise falls back to the activity's default
 * creation extras.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MyFavoriteExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public MyFavoriteExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.$extrasProducer;
        // The favorites activity constructs this with a null producer, so its view model receives
        // the activity's default extras.
        if (function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null) {
            defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        }
        return defaultViewModelCreationExtras;
    }
}
