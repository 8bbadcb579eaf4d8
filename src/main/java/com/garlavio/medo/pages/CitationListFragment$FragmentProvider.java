/*
 * Returns the fragment it was built with on every call, and the fragment uses it as the producer
 * of its own view model store owner.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CitationListFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CitationListFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
