/*
 * Provides CreationExtras through Function0: it returns the extrasProducer's value when that is
 * non-null, and otherwise the fragment's host activity default creation extras.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProviderB extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public FragmentCreationExtrasProviderB(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    /**
     * PresetSynthSettingsFragment passes a null producer, so for it this always takes the activity
     * path. That path requires an attached fragment, or requireActivity throws
     * IllegalStateException.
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
