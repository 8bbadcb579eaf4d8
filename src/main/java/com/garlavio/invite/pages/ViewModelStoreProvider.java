package com.garlavio.invite.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import rd.a_2;

import sd.q_2;

/**
 * Returns the activity's own store, so the model lives as long as that store, across configuration
 * changes.
 */
public final class ViewModelStoreProvider extends q_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
