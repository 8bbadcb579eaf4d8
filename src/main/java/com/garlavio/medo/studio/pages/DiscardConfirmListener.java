/*
 * Handles the confirm button of the discard dialog by closing the dialog and finishing the given
 * activity.
 */
package com.garlavio.medo.studio.pages;

import ui2.ConfirmDialog;

public final class DiscardConfirmListener implements ConfirmDialog.ConfirmListener {
    public final SampleRecordActivity activity;

    public DiscardConfirmListener(SampleRecordActivity sampleRecordActivity) {
        this.activity = sampleRecordActivity;
    }

    @Override
    public final void onConfirm(ConfirmDialog dialog) {
        // The dialog is cancelled before the activity finishes.
        dialog.cancel();
        this.activity.finish();
    }
}
