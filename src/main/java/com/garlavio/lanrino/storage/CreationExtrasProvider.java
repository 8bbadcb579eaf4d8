/*
 * Supplies the CreationExtras used when creating a view model. It returns the producer's result
 * when a producer is given and that result is non-null, and otherwise the activity's default
 * extras.
 */
package com.garlavio.lanrino.storage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 producer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 producer, ComponentActivity owner) {
        super(0);
        this.producer = producer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        // A null producer, as StorageActivity passes, goes straight to the activity's default
        // extras.
        if (this.producer != null) {
            CreationExtras result = (CreationExtras) this.producer.invoke();
            if (result != null) {
                return result;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
