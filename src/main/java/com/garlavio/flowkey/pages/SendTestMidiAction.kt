/*
 * This asks the connection to delete "test.mid" under type 6, and does nothing without a
 * connection.
 */
package com.garlavio.flowkey.pages

class SendTestMidiAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.deleteFile(6, "test.mid")
    }
}
