/*
 * This sends command 8 over the activity's connection, and does nothing when the connection is
 * null.
 */
package com.garlavio.flowkey.pages

class SendDrumPatternAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.sendCommand(8)
    }
}
