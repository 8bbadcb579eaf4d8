/*
 * Carries a pending camera or gallery request across the explanatory permission dialog and, once
 * the user agrees, hands it back to the activity's permission flow.
 */
package com.garlavio.medo.studio.pages;

import java.util.List;

import app.permission.PermissionDialog;

/**
 * 权限请求结果回调
 */
public final class PermissionResultListener implements PermissionDialog.ResultCallback {
    public final int requestCode;
    public final List permissions;
    public final TrackEditSetActivity activity;

    public PermissionResultListener(int requestCode, List permissions, TrackEditSetActivity activity) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        // A refusal does nothing, leaving the screen as it was.
        if (granted) {
            TrackEditSetActivity.access$pickOrRequestPermissions(requestCode, permissions, activity);
        }
    }
}
