/*
 * Only shows a fixed toast text; nothing is edited.
 */
package com.garlavio.medo.pages

import app.ext.ToastUtils

class EditSongAction(
    private val activity: MedoSongDetailActivity,
) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(activity, "编辑")
    }
}
