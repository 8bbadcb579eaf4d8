/*
 * Wraps one fixed fragment as a zero-argument Kotlin function, so any caller wanting a Function0
 * producer gets that same fragment each time.
 */
package com.garlavio.flowkey.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
