/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call, for
 * places that expect a Function0 supplying it.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
