/*
 * Supplies the host activity's ViewModelStore as a Function0, which makes ViewModels obtained
 * through it shared across fragments of that activity.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreProvider2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Fragment fragment;

    public FragmentStoreProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * The store is fetched on each call. Calling before attachment makes requireActivity throw
     * IllegalStateException.
     */
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
