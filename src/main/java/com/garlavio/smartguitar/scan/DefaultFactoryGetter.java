/*
 * A zero-argument function that gives ViewModelLazy the activity's default
 * ViewModelProvider.Factory on each invoke; for ConnectingActivity this is the Hilt-wrapped
 * factory from Hilt_ConnectingActivity.
 */
package com.garlavio.smartguitar.scan;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time rather than in the constructor, so the factory is fetched only when
        // the view model is first needed.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
