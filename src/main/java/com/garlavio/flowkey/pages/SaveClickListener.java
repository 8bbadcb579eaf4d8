/*
 * Lets a dialog action save the preset: it closes the dialog and then clicks the activity's save
 * button, so the save goes through that button's own handler.
 */
package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;

import ui2.ConfirmDialog;

public final class SaveClickListener implements ConfirmDialog.DialogActionListener {
    public final FKPresetEditActivity activity;

    public SaveClickListener(@NonNull FKPresetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull ConfirmDialog dialog) {
        dialog.cancel();
        this.activity.getBinding().save.performClick();
    }
}
