/*
 * Bridges the time-signature list picker to a one-argument callback: on a pick, it cancels the
 * picker dialog and then passes the chosen string, such as "6/8", to the callback.
 */
package com.garlavio.flowkey.pages;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSignaturePickCallback extends Lambda implements Function2 {

    public final Function1 callback;

    public TimeSignaturePickCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override  // kotlin.jvm.functions.Function2
    public Object invoke(Object timeSignature, Object dialog) {
        this.invoke(((String)timeSignature), ((DialogInterface)dialog));
        return Unit.INSTANCE;
    }

    public final void invoke(String timeSignature, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(timeSignature, "timeSignature");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The picker is cancelled before the callback runs, so a dialog the callback opens, such
        // as the BPM picker, does not stack on top of it.
        dialog.cancel();
        this.callback.invoke(timeSignature);
    }
}
