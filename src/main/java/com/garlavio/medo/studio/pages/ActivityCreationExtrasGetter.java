/*
 * Supplies the CreationExtras for a view model that a fragment scopes to its host activity. A
 * non-null result from the optional producer is used first; otherwise the activity's default
 * extras are used.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Optional producer that may be null. A null result from it also falls through to the
     * activity's defaults.
     */
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.$extrasProducer;
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while it is.
        CreationExtras defaultExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
