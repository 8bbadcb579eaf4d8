package com.garlavio.user.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default ViewModel factory on request, for lazy creation.
 */
public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public DefaultFactoryGetter(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
