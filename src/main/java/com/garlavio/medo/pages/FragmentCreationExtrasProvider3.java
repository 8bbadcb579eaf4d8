/*
 * Kotlin Function0 returning the CreationExtras used to construct a ViewModel. The caller-supplied
 * producer wins when it gives a value, and the hosting activity's default extras are used
 * otherwise.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider3 extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public FragmentCreationExtrasProvider3(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    /**
     * Evaluated at call time. If extrasProducer is null or returns null, the method needs the
     * fragment to be attached, because requireActivity throws IllegalStateException when there is
     * no activity.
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
