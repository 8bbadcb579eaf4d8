package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore, so view models resolve at activity scope.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $ownerProducer;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws if the fragment is not attached. This is called when the lazy
        // view model is first read.
        ViewModelStore viewModelStore = this.$ownerProducer.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
