package com.garlavio.smartguitar.pages;

import android.content.DialogInterface;

import ex.Function1;

import fx.Intrinsics;
import fx.Lambda;

import qw.Unit;

/**
 * Stateless callback that cancels whatever dialog it is given; the single shared INSTANCE can
 * serve every dialog.
 */
public final class CancelDialogAction extends Lambda implements Function1<DialogInterface, Unit> {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    public CancelDialogAction() {
        super(1);
    }

    public final void cancelDialog(DialogInterface it) {
        // Rejects a null dialog before cancel() is reached.
        Intrinsics.g(it, "it");
        it.cancel();
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface) {
        cancelDialog(dialogInterface);
        return Unit.a;
    }
}
