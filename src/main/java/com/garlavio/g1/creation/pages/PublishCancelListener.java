/*
 * Closes the visibility confirmation without showing a loading dialog or changing the song.
 */
package com.garlavio.g1.creation.pages;

import kotlin.jvm.internal.Intrinsics;

import ui2.ConfirmDialog;

final public class PublishCancelListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onCancel(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
