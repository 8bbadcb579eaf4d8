/*
 * When invoked, this opens the activity's file-type dialog, which starts the pick-and-send flow.
 */
package com.garlavio.flowkey.pages

class RestartActivityAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.showFileTypeDialog()
    }
}
