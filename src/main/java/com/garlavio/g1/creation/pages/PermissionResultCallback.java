/*
 * Resumes a permission request after PermissionDialog closes. It keeps the request type, the
 * permission list and the activity, and hands them back to handlePermissionRequest only when the
 * dialog reports true. A false result ends the flow without requesting anything.
 */
package com.garlavio.g1.creation.pages;

import app.permission.PermissionDialog;

import java.util.List;

public final class PermissionResultCallback implements PermissionDialog.ResultCallback {
    public final int requestCode;
    public final List permissions;
    public final G1CreationEditCommitActivity activity;

    public PermissionResultCallback(final int requestCode, final List permissions, final G1CreationEditCommitActivity activity) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean dismiss) {
        if (dismiss) {
            G1CreationEditCommitActivity.onPermissionRequestResult(this.requestCode, this.permissions, this.activity);
        }

    }
}
