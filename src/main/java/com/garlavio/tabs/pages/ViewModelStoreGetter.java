/*
 * Supplies the owner activity's ViewModelStore on demand, so a ViewModelLazy looks up the store
 * only when the ViewModel is first requested.
 */
package com.garlavio.tabs.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreGetter(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
