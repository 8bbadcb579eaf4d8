/*
 * Flushes the activity's connection when one is present; otherwise does nothing.
 */
package com.garlavio.flowkey.pages

class DismissDialog(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.flush()
    }
}
