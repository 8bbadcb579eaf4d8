/*
 * Receives each value submitted in the BPM number picker and stores it in the Ref.ObjectRef shared
 * with BpmDialogCallback. The dialog argument is only null-checked; this callback does not close
 * it.
 */
package com.garlavio.flowkey.pages;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BpmInputCallback extends Lambda implements Function2 {

    public final Ref.ObjectRef bpm;

    public BpmInputCallback(Ref.ObjectRef bpm) {
        super(2);
        this.bpm = bpm;
    }

    @Override
    public Object invoke(Object dialog, Object input) {
        this.invoke(((DialogInterface)dialog), ((String)input));
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, String bpmInput) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        Intrinsics.checkNotNullParameter(bpmInput, "it");
        // Overwrites any earlier entry, so only the last submission reaches updateChordStyle.
        this.bpm.element = bpmInput;
    }
}
