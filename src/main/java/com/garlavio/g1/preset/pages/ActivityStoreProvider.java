package com.garlavio.g1.preset.pages;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the owner's store, scoping the view model to that owner's lifetime.
 */
public final class ActivityStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity $owner;

    /**
     * Set only by the fragment constructor; then the hosting activity is resolved on each call and
     * requireActivity() throws if the fragment is not attached.
     */
    public final Fragment fragment;

    public ActivityStoreProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.$owner = viewModelStoreOwner;
        this.fragment = null;
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.$owner = null;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.fragment != null) {
            ViewModelStore value = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(value, "requireActivity().viewModelStore");
            return value;
        }
        return this.$owner.getViewModelStore();
    }
}
