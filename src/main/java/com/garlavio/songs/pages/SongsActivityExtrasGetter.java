/*
 * Supplies the CreationExtras for the songs view model. It returns what the optional producer
 * yields, and falls back to the owning activity's default creation extras when there is no
 * producer or the producer returns null. SongsActivity constructs it with a null producer, so
 * there it always yields the defaults.
 */
package com.garlavio.songs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SongsActivityExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> extrasProducer;
    public final ComponentActivity owner;
    
    public SongsActivityExtrasGetter(Function0<? extends CreationExtras> extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }
    
    @java.lang.Override()
    public final CreationExtras invoke() {
        Function0<? extends CreationExtras> producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return owner.getDefaultViewModelCreationExtras();
    }
}
