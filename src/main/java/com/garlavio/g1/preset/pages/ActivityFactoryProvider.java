/*
 * Kotlin no-argument function that returns the default view-model factory of an activity, either
 * one given directly or the one hosting a given fragment, which is looked up at each call.
 */
package com.garlavio.g1.preset.pages;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Set only by the activity constructor; null in fragment mode.
     */
    public final ComponentActivity $owner;

    /**
     * Set only by the fragment constructor; then the hosting activity is resolved on each call and
     * requireActivity() throws if the fragment is not attached.
     */
    public final Fragment fragment;

    public ActivityFactoryProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.$owner = viewModelStoreOwner;
        this.fragment = null;
    }

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$owner = null;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.fragment != null) {
            ViewModelProvider.Factory value = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            // checkNotNullExpressionValue turns a null factory into a NullPointerException that
            // names the expression.
            Intrinsics.checkNotNullExpressionValue(value, "requireActivity().defaultViewModelProviderFactory");
            return value;
        }
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
