/*
 * Returns the hosting activity's default ViewModelProvider.Factory. Paired with the store
 * supplier, it keeps DemoRecordModel at activity scope. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoRecordViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public DemoRecordViewModelFactorySupplier(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke()
    {
        ViewModelProvider.Factory factory =
            fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
