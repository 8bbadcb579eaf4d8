/*
 * Produces CreationExtras for view-model creation in one of two modes, chosen by constructor: an
 * activity's own default extras, or a fragment's optional producer with its host activity's
 * defaults as fallback.
 */
package com.garlavio.medo.studio.pages;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;
    public final ComponentActivity activity;

    /**
     * The activity's own creation extras, fetched on every invocation, so extras reflect the
     * activity's state when requested.
     */
    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.$extrasProducer = null;
        this.$this_activityViewModels = null;
        this.activity = activity;
    }

    /**
     * Fragment mode: the producer may be null, and the fragment must be attached by the time
     * invoke runs, because the fallback calls requireActivity.
     */
    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
        this.activity = null;
    }

    @Override
    public final CreationExtras invoke() {
        // Activity mode wins whenever activity is set; the fragment fields are then null and never
        // read.
        if (this.activity != null) {
            return this.activity.getDefaultViewModelCreationExtras();
        }
        Function0 function0 = this.$extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            // A producer that returns null falls through to the host activity's defaults, the same
            // as a missing producer.
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
