/*
 * Confirm-button handler for the sign-out dialog. It closes the dialog, asks the settings view
 * model to sign out, and hides the sign-out button straight away.
 */
package com.garlavio.settings;

import android.view.View;
import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SignOutConfirmListener implements ConfirmDialog.DialogActionListener {
    /**
     * Held so the handler can reach the activity's view model and binding.
     */
    public final SettingsActivity activity;

    public SignOutConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        SettingsActivity.viewModelOf(this.activity).signOut();
        // The activity itself finishes later when the "signout" event arrives.
        this.activity.getBinding().signout.setVisibility(View.GONE);
    }
}
