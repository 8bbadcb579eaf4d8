/*
 * Zero-argument Kotlin function that returns the activity's default ViewModelProvider.Factory when
 * invoked. A ViewModelLazy can then fetch the factory only when the ViewModel is first needed, not
 * at construction time.
 */
package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class G1CreationLyricEditActivity$ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public G1CreationLyricEditActivity$ViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
