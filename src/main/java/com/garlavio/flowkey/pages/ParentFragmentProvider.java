/*
 * Zero-argument Kotlin function that returns the fragment given at construction;
 * PresetListFragment passes itself so its view model owner resolves to that fragment.
 */
package com.garlavio.flowkey.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
