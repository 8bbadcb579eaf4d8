/*
 * Supplies the CreationExtras used to create a fragment's ViewModel lazily. It uses an initializer
 * given by the caller first, and otherwise the host activity's default extras.
 */
package com.garlavio.video.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 initializer;
    public final Fragment fragment;

    public FragmentCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.initializer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultCreationExtras;
        Function0 function0 = this.initializer;
        // Falls back to the activity when no initializer was given or when it returned null;
        // CourseDetailFragment passes null, so it always gets the activity's extras, and
        // requireActivity() throws if the fragment is detached.
        if (function0 != null && (defaultCreationExtras = (CreationExtras) function0.invoke()) != null) {
            return defaultCreationExtras;
        }
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
