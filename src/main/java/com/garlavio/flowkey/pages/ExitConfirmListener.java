/*
 * Handles the confirm button of the exit dialog by closing the dialog and ending the preset edit
 * activity with a cancelled result.
 */
package com.garlavio.flowkey.pages;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import ui2.ConfirmDialog;

/** Leaves the preset editor without saving. */
public final class ExitConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    public final FKPresetEditActivity activity;

    public ExitConfirmListener(@NonNull FKPresetEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(@NonNull ConfirmDialog dialog) {
        dialog.cancel();
        // The flag is cleared before finishing, while the result extra still reports
        // is_params_changed as true to the caller.
        this.activity.paramsChanged = false;
        this.activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("is_params_changed", true));
        this.activity.finish();
    }
}
