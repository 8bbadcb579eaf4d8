/*
 * Passes the value unchanged to the connection's setBrightness; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class SetBrightness(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.connection?.setBrightness(value)
    }
}
