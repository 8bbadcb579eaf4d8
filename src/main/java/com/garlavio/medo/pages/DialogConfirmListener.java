/*
 * Confirm action for a dialog: it cancels the dialog first and then opens the intro page URL from
 * WebUrls through DeviceUtils.openUrl, passing true as the second argument.
 */
package com.garlavio.medo.pages;

import app.common.WebUrls;

import app.config.DeviceUtils;

import ui2.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        Intrinsics.checkNotNullParameter(confirmDialog, "dialog");
        confirmDialog.cancel();
        DeviceUtils.openUrl(WebUrls.AssetUrls.INSTANCE.getMedoIntroUrl(), true);
    }
}
