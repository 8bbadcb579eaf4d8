/*
 * Carries the cover source index and its permission list through the PermissionDialog, and
 * forwards them to the activity's onPermissionResult only when the user accepts. Declining the
 * dialog ends the flow with no system permission request.
 */
package com.garlavio.g1.creation.pages;

import app.permission.PermissionDialog;

import java.util.List;

public final class CreationBasicInfoEditActivity$PermissionCallback implements PermissionDialog.ResultCallback {
    public final int requestCode;
    public final List<String> permissions;
    public final CreationBasicInfoEditActivity activity;

    public CreationBasicInfoEditActivity$PermissionCallback(int requestCode, List<String> permissions, CreationBasicInfoEditActivity activity) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean accepted) {
        if (accepted) {
            CreationBasicInfoEditActivity.onPermissionResult(this.requestCode, this.permissions, this.activity);
        }
    }
}
