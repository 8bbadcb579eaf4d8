/*
 * Asks the activity's connection to reset; does nothing while connection is null.
 */
package com.garlavio.flowkey.pages

class ClearOptions(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.requestReset()
    }
}
