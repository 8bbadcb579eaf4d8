/*
 * Supplies CreationExtras for a view model. It first asks an optional producer and, when that
 * producer is absent or yields null, falls back to the default creation extras of the fragment's
 * host activity.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 producer;
    public final Fragment fragment;

    public FragmentCreationExtrasProducer(Function0 function0, Fragment fragment) {
        super(0);
        this.producer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.producer;
        // A non-null producer that returns null is treated the same as having no producer.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // may only run while it is.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
