package com.garlavio.recorder;

import androidx.lifecycle.ViewModelProvider;

import e.ComponentActivity;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the activity's default ViewModel factory. It is read only when the view model is first
 * created.
 */
public final class AudioRecordFactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public AudioRecordFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
