/*
 * A Function0 that returns the activity's own ViewModelStore when invoked.
 * DrumBasicPracticeListActivity's ViewModelLazy uses it, so the lazily created view model is kept
 * in that activity's store.
 */
package com.garlavio.drum.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreInitializer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreInitializer(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
