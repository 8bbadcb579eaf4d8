package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryGetter(@NonNull ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * A new call to the activity on each use returns its default factory for creating view models.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
