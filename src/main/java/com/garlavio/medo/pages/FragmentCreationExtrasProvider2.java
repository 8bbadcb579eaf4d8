/*
 * Resolves CreationExtras for ViewModel creation as a Kotlin Function0, using the optional
 * extrasProducer first and the fragment's host activity defaults second.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider2 extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public FragmentCreationExtrasProvider2(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    /**
     * The producer is consulted only if it exists. A null producer, or one that yields null, falls
     * through to requireActivity, which throws IllegalStateException when the fragment has no
     * activity yet.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras creationExtras = producer != null ? (CreationExtras) producer.invoke() : null;
        if (creationExtras != null) {
            return creationExtras;
        }
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
