/*
 * This sets deviceIndex to 7 on the activity's connection, and is skipped when there is no
 * connection.
 */
package com.garlavio.flowkey.pages

class SendDrumFillAction(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.deviceIndex = 7
    }
}
