/*
 * Supplies the ViewModelStore of the activity hosting the captured fragment, so view models
 * obtained through it are kept at activity scope and shared with that activity.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionSampleFragment$k extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public CollectionSampleFragment$k(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run after attachment.
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
