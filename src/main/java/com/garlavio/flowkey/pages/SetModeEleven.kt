/*
 * Sets the connection's mode to 11; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class SetModeEleven(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.setMode(11)
    }
}
