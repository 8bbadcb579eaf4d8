/*
 * Supplies the CreationExtras used when a ViewModel is created for an activity. The optional
 * producer is asked first. When the producer is absent or returns null, the activity's default
 * creation extras are used instead. SettingsActivity passes a null producer, so it always gets the
 * defaults.
 */
package com.garlavio.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.owner = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
