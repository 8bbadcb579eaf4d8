/*
 * A zero-argument function that returns the activity's default view-model factory. ViewModelLazy
 * calls it when the view model is first created.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PublishedXmlActivity$DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PublishedXmlActivity$DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // On a PublishedXmlActivity this dispatches to Hilt_PublishedXmlActivity's override, so
        // the view model comes from the Hilt-wrapped factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
