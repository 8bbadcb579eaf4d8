/*
 * Supplies the ViewModel factory lazily for ViewModelLazy: built for an activity, it returns that
 * activity's default factory, and built for a fragment, it returns the default factory of the
 * activity hosting the fragment.
 */
package com.garlavio.medo.studio.pages;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
        // Each constructor sets exactly one of the two fields, and invoke checks activity first.
        this.$this_activityViewModels = null;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.activity = null;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (activity != null) {
            return activity.getDefaultViewModelProviderFactory();
        }
        // requireActivity throws IllegalStateException if the fragment is not attached yet.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
