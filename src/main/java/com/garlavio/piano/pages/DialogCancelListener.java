/*
 * Stateless one-argument function, shared through INSTANCE, that cancels whichever DialogInterface
 * it receives and returns Unit.
 */
package com.garlavio.piano.pages;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogCancelListener extends Lambda implements Function1 {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    public DialogCancelListener() {
        super(1);
    }

    public final void cancelDialog(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        dialogInterface.cancel();
    }

    @Override
    public Object invoke(Object obj) {
        cancelDialog((DialogInterface) obj);
        return Unit.INSTANCE;
    }
}
