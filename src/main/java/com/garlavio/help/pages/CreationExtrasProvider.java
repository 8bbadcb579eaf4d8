/*
 * Supplies the CreationExtras used when the view model is created. It prefers the extras from the
 * optional producer and otherwise falls back to the owner activity's defaults.
 */
package com.garlavio.help.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 producer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = producer;
        this.owner = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = this.extrasProducer;
        // The fallback applies both when no producer was given and when the producer returns null.
        return (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
