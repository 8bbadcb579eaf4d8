/*
 * Sets the connection's mode to 6; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class SetModeSix(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.setMode(6)
    }
}
