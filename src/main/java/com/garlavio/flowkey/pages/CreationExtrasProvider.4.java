package com.garlavio.flowkey.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the given producer's extras when it returns something; otherwise, and when the producer is
 * null, it falls back to the activity defaults.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Function0 extrasProducer;

    public final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras producedExtras = producer == null ? null : ((CreationExtras)producer.invoke());
        // A null result from the producer is treated the same as having no producer.
        if(producedExtras != null) {
            return producedExtras;
        }
        CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
