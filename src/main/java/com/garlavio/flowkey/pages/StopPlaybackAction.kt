/*
 * This stops playback on the activity's connection, and does nothing when no connection was found.
 */
package com.garlavio.flowkey.pages

class StopPlaybackAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.stopPlayback()
    }
}
