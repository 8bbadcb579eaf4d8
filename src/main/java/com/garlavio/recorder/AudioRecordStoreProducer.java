/*
 * Hands ViewModelLazy the activity's ViewModelStore, so the view model is kept per activity and
 * reused across configuration changes.
 */
package com.garlavio.recorder;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AudioRecordStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public AudioRecordStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
