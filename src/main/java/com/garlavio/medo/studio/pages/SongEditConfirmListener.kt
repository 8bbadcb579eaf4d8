/*
 * Permission-dialog callback that passes the stored position and tags back to the activity, but
 * only if permission was granted.
 */
package com.garlavio.medo.studio.pages

import app.permission.PermissionDialog

internal class SongEditConfirmListener(
    private val position: Int,
    private val tags: List<String?>,
    private val activity: SongEditInfoActivity
) : PermissionDialog.ResultCallback {
    override fun onResult(isGranted: Boolean) {
        // A denial does nothing.
        if (isGranted) {
            SongEditInfoActivity.Companion.dispatchPermissionResult(
                position,
                tags,
                activity
            )
        }
    }
}
