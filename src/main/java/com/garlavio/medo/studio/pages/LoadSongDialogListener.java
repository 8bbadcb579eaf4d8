/*
 * Handles the load-song dialog's first button: it closes the dialog and, when the option is
 * selected, stores the preference that stops the dialog from appearing again.
 */
package com.garlavio.medo.studio.pages;

import app.config.AppPreferences;
import app.dialog7.TwoButtonDialog;

public final class LoadSongDialogListener implements TwoButtonDialog.FirstButtonListener {

    @Override
    public void onButtonClick(TwoButtonDialog dialog, boolean isSelect) {
        dialog.cancel();
        if (isSelect) {
            AppPreferences.INSTANCE.getStore().putBoolean("show_load_into_song_dialog", false);
        }
    }
}
