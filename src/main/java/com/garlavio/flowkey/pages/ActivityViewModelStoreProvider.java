/*
 * Supplies the ViewModelStore that holds a lazily created view model, taken from an activity or
 * from the activity hosting a fragment. Each constructor fills exactly one of the two fields and
 * leaves the other null, and invoke checks the fragment first.
 */
package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity $this_viewModels;
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
        this.fragment = null;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = null;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.fragment != null) {
            // requireActivity throws if the fragment is detached. The activity's store is used, so
            // the view model is shared with that activity.
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
        return this.$this_viewModels.getViewModelStore();
    }
}
