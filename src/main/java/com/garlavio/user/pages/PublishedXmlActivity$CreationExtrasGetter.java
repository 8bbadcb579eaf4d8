/*
 * A zero-argument function that returns the activity's default view-model creation extras when it
 * is invoked. ViewModelLazy calls it only when it has to create the view model.
 */
package com.garlavio.user.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PublishedXmlActivity$CreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public PublishedXmlActivity$CreationExtrasGetter(ComponentActivity componentActivity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
