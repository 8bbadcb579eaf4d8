/*
 * Closes the confirm dialog of the action sheet's preview path without storing a song or opening a
 * preview.
 */
package com.garlavio.g1.creation.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

final public class PreviewCancelListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
