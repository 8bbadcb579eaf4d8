package com.garlavio.recorder;

import androidx.lifecycle.ViewModelStore;

import e.ComponentActivity;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the view model lives through configuration changes.
 */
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
