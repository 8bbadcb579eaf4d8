package com.garlavio.base.page;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view model factory lazily, so the activity is not touched until the
 * view model is first needed.
 * <p>
 * Built from a fragment, it supplies the host activity's default factory so shared ViewModels are
 * built the same way the activity builds them.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $owner;
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
        this.$this_activityViewModels = null;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$owner = null;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.$this_activityViewModels != null) {
            // Throws when the fragment is detached, because requireActivity is used.
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
