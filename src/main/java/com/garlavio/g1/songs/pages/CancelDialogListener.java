/*
 * Dialog action listener whose cancel callback rejects a null dialog, then dismisses that dialog
 * by cancelling it.
 */
package com.garlavio.g1.songs.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

public final class CancelDialogListener implements ConfirmDialog.DialogActionListener {
    @Override
    public void onCancel(final ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
