/*
 * Provides one shared function object that cancels whichever DialogInterface it receives and
 * returns Unit, so it can be passed wherever a Kotlin one-argument callback for a dialog is
 * expected.
 */
package com.garlavio.smartguitar.pages;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CancelDialogAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    public CancelDialogAction() {
        // The arity 1 given to Lambda matches the single DialogInterface parameter of invoke.
        super(1);
    }

    public final void cancelDialog(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.cancel();
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        cancelDialog(dialogInterface);
        return Unit.INSTANCE;
    }
}
