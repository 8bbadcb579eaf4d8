package com.garlavio.base.page;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's ViewModelStore on demand, so the view model is scoped to that activity.
 * <p>
 * Built from a fragment, it returns the activity's store so ViewModels outlive this fragment and
 * are shared with siblings.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $owner;
    public final Fragment $this_activityViewModels;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$owner = componentActivity;
        this.$this_activityViewModels = null;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$owner = null;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.$this_activityViewModels != null) {
            // Throws when the fragment is not attached.
            ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
        return this.$owner.getViewModelStore();
    }
}
