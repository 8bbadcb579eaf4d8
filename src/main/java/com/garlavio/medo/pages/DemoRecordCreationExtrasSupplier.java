/*
 * Builds the CreationExtras for the demo-record view model. A non-null result from the optional
 * producer wins; otherwise the hosting activity's default extras are used. requireActivity throws
 * IllegalStateException when the fragment is not attached, so this must run after attach.
 * DemoRecordHostFragment passes a null producer.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoRecordCreationExtrasSupplier extends Lambda implements Function0 {

    public final Function0 extrasProducer;
    public final Fragment fragment;

    public DemoRecordCreationExtrasSupplier(Function0 extrasProducer, Fragment fragment)
    {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke()
    {
        Function0 producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras)producer.invoke();
            if (extras != null)
            {
                return extras;
            }
        }
        CreationExtras defaultExtras =
            fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
