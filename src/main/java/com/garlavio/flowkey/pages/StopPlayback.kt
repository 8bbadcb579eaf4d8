/*
 * Stops playback through the activity's connection; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class StopPlayback(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.stopPlayback()
    }
}
