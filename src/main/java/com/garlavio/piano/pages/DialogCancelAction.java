/*
 * Stateless one-argument function, used as a shared INSTANCE, that cancels the DialogInterface it
 * is given and returns Unit.
 */
package com.garlavio.piano.pages;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogCancelAction extends Lambda implements Function1 {
    public static final DialogCancelAction INSTANCE = new DialogCancelAction();

    public DialogCancelAction() {
        super(1);
    }

    public final void cancelDialog(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.cancel();
    }

    @Override
    public Object invoke(Object obj) {
        cancelDialog((DialogInterface) obj);
        return Unit.INSTANCE;
    }
}
