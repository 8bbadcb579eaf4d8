/*
 * A Function0 that hands back the fragment it was built with; it is the starting point for
 * resolving the ViewModel owner.
 */
package com.garlavio.library.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment $fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.$fragment;
    }
}
