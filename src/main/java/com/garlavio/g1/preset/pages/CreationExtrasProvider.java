/*
 * Supplies CreationExtras for ViewModel creation as a zero-argument Kotlin function. Each call
 * first asks the optional producer and returns its result when that is non-null. Otherwise it
 * falls back to default extras: from the hosting activity when built for a fragment, or from the
 * owner activity when built for an activity.
 */
package com.garlavio.g1.preset.pages;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * May be null. A null producer, or one that returns null, leads to the default extras.
     */
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    /**
     * Set only by the fragment constructor; then the hosting activity's defaults are used, and the
     * activity must be attached.
     */
    public final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
        this.fragment = null;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = null;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        if (this.fragment != null) {
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
        // Reached only through the activity constructor, where owner is set and fragment is null.
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
