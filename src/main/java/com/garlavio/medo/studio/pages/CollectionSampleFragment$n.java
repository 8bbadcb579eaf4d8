/*
 * Returns the captured fragment itself, so it can serve as the producer of a ViewModelStoreOwner
 * for view models scoped to that fragment.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CollectionSampleFragment$n extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public CollectionSampleFragment$n(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
