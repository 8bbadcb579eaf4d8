/*
 * Returns the hosting activity's ViewModelStore. DemoRecordModel is therefore shared by every user
 * of that store and outlives DemoRecordHostFragment. requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoRecordViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public DemoRecordViewModelStoreSupplier(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke()
    {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
