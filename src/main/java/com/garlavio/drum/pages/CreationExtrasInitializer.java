/*
 * Supplies the CreationExtras used when a view model is created for an activity. It prefers an
 * optional producer's extras and otherwise falls back to the activity's default extras.
 */
package com.garlavio.drum.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasInitializer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public CreationExtrasInitializer(Function0 producer, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = producer;
        this.$this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.$extrasProducer;
        // Falls back when no producer was given or the producer returns null.
        // DrumBasicPracticeListActivity passes null, so it always gets the activity defaults.
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? this.$this_viewModels.getDefaultViewModelCreationExtras() : extras;
    }
}
