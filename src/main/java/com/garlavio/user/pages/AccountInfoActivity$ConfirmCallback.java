/*
 * Continues a pending permission request after the user confirms it in a PermissionDialog. It
 * holds the request code, the permission list and the activity so they can be passed unchanged to
 * the activity's processPermissionRequest.
 */
package com.garlavio.user.pages;

import java.util.List;

import app.permission.PermissionDialog;

/**
 * Result callback of a {@link PermissionDialog}; continues the pending request
 * once the user confirms.
 */
public final class AccountInfoActivity$ConfirmCallback implements PermissionDialog.ResultCallback {
    public final int requestCode;
    public final List permissions;
    public final AccountInfoActivity activity;

    public AccountInfoActivity$ConfirmCallback(int requestCode, List permissions, AccountInfoActivity activity) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean confirmed) {
        // When the user declines, nothing runs and the request is dropped.
        if (confirmed) {
            AccountInfoActivity.access$processPermissionRequest(requestCode, permissions, activity);
        }
    }
}
