/*
 * Supplies CreationExtras for an activity-scoped view model: the optional producer's result wins
 * when it gives one, otherwise the host activity's default extras are used.
 */
package com.garlavio.base.page;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public ExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.$extrasProducer = producer;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = this.$extrasProducer;
        // Falls through to the activity defaults both when no producer was given and when the
        // producer returns null.
        if (producer != null && (creationExtras = (CreationExtras) producer.invoke()) != null) {
            return creationExtras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be invoked while it is attached.
        CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
