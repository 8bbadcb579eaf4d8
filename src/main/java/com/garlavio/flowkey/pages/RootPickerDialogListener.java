/*
 * Handles a choice from a picker dialog. It receives the dialog and the chosen string, looks up
 * that string's position in roots, and passes the index together with the held fragment to
 * ChordModeFragment.accessSetStyle.
 */
package com.garlavio.flowkey.pages;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class RootPickerDialogListener extends Lambda implements Function2 {
    public final ChordModeFragment fragment;
    public final List roots;

    public RootPickerDialogListener(List list, ChordModeFragment chordModeFragment) {
        super(2);
        this.roots = list;
        this.fragment = chordModeFragment;
    }

    public final void onRootSelected(DialogInterface dialog, String root) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(root, "root");

        // indexOf compares with equals and returns the first match, or -1 when the string is not
        // in roots; that value is passed on as is.
        int selected = roots.indexOf(root);
        ChordModeFragment.accessSetStyle(fragment, selected);
    }

    @Override
    public Object invoke(Object dialogInterface, Object str) {
        // Both arguments are cast before use, so a caller passing other types gets a
        // ClassCastException; Unit is returned because the callback has no result.
        onRootSelected((DialogInterface) dialogInterface, (String) str);
        return Unit.INSTANCE;
    }
}
