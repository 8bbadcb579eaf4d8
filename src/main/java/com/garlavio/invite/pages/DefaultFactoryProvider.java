package com.garlavio.invite.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import rd.a_2;

import sd.q_2;

/**
 * Gives ViewModelLazy the activity's default factory. It is read only on first model access.
 */
public final class DefaultFactoryProvider extends q_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
