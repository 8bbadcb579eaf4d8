/*
 * Supplies the CreationExtras used when a view model is created for an activity. It asks an
 * optional producer first and falls back to the activity's own default extras.
 */
package com.garlavio.songs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        // A null producer, or one that returns null, leads to the activity defaults.
        // ReceiveRewardActivity passes null, so it always gets them.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}
