/*
 * Zero-argument Kotlin function that returns the activity's ViewModelStore when invoked. The store
 * is read at call time rather than captured at construction, so the ViewModel lands in the store
 * that the activity owns.
 */
package com.garlavio.g1.creation.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class G1CreationEditPresetSelectActivity2$ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public G1CreationEditPresetSelectActivity2$ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
