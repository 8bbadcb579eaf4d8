/*
 * Starts playback over the activity's connection; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class ShowSettingsMenu(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.startPlayback()
    }
}
