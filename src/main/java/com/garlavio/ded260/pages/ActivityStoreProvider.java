/*
 * Returns the host activity's ViewModelStore each time it is invoked. View models obtained with it
 * live in the activity's store rather than the fragment's.
 */
package com.garlavio.ded260.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException while the fragment has no activity.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
