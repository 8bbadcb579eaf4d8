/*
 * Lazily supplies the activity's default ViewModelProvider.Factory to ViewModelLazy, which reads
 * it when the view model is first requested.
 */
package com.garlavio.recorder;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
