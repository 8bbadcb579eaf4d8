/*
 * Two-argument callback for the name input dialog. It checks both arguments, closes the dialog and
 * asks RecordListActivity to rename the captured item to the new name.
 */
package com.garlavio.flowkey.pages;

import app.audio2.AudioItem;
import app.ui.dialog2.NameInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameConfirmListener extends Lambda implements Function2 {
    public final RecordListActivity activity;
    public final AudioItem item;

    public RenameConfirmListener(RecordListActivity recordListActivity, AudioItem audioItem) {
        super(2);
        this.activity = recordListActivity;
        this.item = audioItem;
    }

    public final void onConfirm(NameInputDialog dialog, String newName) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(newName, "newName");
        // Cancelled first, so the dialog is gone before the rename starts.
        dialog.cancel();
        RecordListActivity.access$renameRecord(this.activity, this.item, newName);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Generic Function2 entry point: casts both arguments, delegates to onConfirm and returns
        // Unit.
        onConfirm((NameInputDialog) o, (String) o1);
        return Unit.INSTANCE;
    }
}
