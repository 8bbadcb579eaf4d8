/*
 * Supplies the CreationExtras used when a view model is created for an activity. It prefers an
 * optional caller-given producer and otherwise uses the activity's own default extras.
 */
package com.garlavio.flowkey.songs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;

    public final ComponentActivity activity;

    public CreationExtrasProvider(final Function0 function0, final ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    // Falls back to the activity's default extras when there is no producer or it yields null.
    @Override
    public final CreationExtras invoke() {
        CreationExtras invoke;
        Function0 function0 = this.extrasProducer;
        // The producer is called once per invoke, and only when it is present; a producer that
        // returns null also falls through to the activity default.
        if (function0 == null || (invoke = (CreationExtras) function0.invoke()) == null) {
            invoke = this.activity.getDefaultViewModelCreationExtras();
        }
        return invoke;
    }

}
