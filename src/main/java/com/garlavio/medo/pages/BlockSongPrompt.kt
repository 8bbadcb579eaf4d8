/*
 * Opens the block confirmation for this page and hands it BlockSongRequest as the action to run.
 */
package com.garlavio.medo.pages

import app.content.action.ContentActions

class BlockSongPrompt(
    private val activity: MedoSongDetailActivity,
) : () -> Unit {
    override fun invoke() {
        ContentActions.INSTANCE.showBlockConfirm(activity, BlockSongRequest(activity))
    }

}
