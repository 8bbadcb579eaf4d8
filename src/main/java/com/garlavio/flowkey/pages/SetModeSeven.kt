/*
 * Sets the connection's mode to 7; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class SetModeSeven(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.setMode(7)
    }
}
