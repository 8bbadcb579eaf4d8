/*
 * Reacts to a string picked in a dialog by finding that string's index in roots and passing the
 * index with the held fragment to BasicModeFragment.access$setSoundBankIndex.
 */
package com.garlavio.flowkey.pages;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class RootPickerListener extends Lambda implements Function2 {
    public final BasicModeFragment fragment;
    public final List roots;

    public RootPickerListener(List list, BasicModeFragment basicModeFragment) {
        super(2);
        this.roots = list;
        this.fragment = basicModeFragment;
    }

    public final void onRootSelected(DialogInterface dialog, String root) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(root, "root");

        // The index comes from the first equal entry in roots, or is -1 if there is none, and it
        // is not range-checked before being passed on.
        int selected = roots.indexOf(root);
        BasicModeFragment.access$setSoundBankIndex(fragment, selected);
    }

    @Override
    public Object invoke(Object dialogInterface, Object str) {
        // As a Function2 entry point, this casts both arguments, throwing ClassCastException on
        // other types, and returns Unit since the callback has no result.
        onRootSelected((DialogInterface) dialogInterface, (String) str);
        return Unit.INSTANCE;
    }
}
