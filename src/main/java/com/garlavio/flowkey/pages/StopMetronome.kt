/*
 * Stops the metronome through the activity's connection; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class StopMetronome(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.stopMetronome()
    }
}
