/*
 * Zero-argument function that returns the fragment it was built with, so the fragment itself can
 * serve as a producer, for example of a store owner.
 */
package com.garlavio.g1.creation.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
