/*
 * Singleton one-argument Kotlin lambda that casts its argument to SongBinding, dismisses it and
 * returns Unit.
 */
package com.garlavio.base.page;

import ui.SongBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismisser extends Lambda implements Function1 {
    public static final DialogDismisser INSTANCE = new DialogDismisser();

    public DialogDismisser() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Any other argument type throws ClassCastException, and a null argument fails the
        // not-null check in dismissDialog.
        dismissDialog((SongBinding) obj);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(SongBinding songBinding) {
        Intrinsics.checkNotNullParameter(songBinding, "dia");
        songBinding.dismiss();
    }
}
