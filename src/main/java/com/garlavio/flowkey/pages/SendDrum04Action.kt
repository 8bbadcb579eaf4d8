/*
 * This asks the connection to delete "Drum04" under type 8, and does nothing without a connection.
 */
package com.garlavio.flowkey.pages

class SendDrum04Action(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.deleteFile(8, "Drum04")
    }
}
