package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's default ViewModel factory. Together with ViewModelStoreProvider,
 * this makes creation activity-scoped.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $ownerProducer;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws if the fragment is detached when the view model is first requested.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$ownerProducer.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
