/*
 * Handles the cancel button of the load-into-MEDO confirmation. It closes the dialog, and when
 * isCheck is set it turns the confirmation off for later loads too.
 */
package com.garlavio.medo.studio.pages;

import kotlin.jvm.internal.Intrinsics;

import app.config.AppPreferences.SharedPrefsHolder;

import app.dialog7.TwoButtonDialog;

public final class LoadSampleDialogCallback implements TwoButtonDialog.FirstButtonListener {
    @Override
    public void onButtonClick(TwoButtonDialog dialog, boolean isCheck) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        if (isCheck) {
            SharedPrefsHolder.INSTANCE.getPrefs().putBoolean("show_load_into_sample_dialog", false);
        }
    }
}
