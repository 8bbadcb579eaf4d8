/*
 * Asks the activity's connection for its config; does nothing while connection is null.
 */
package com.garlavio.flowkey.pages

class ClearCalibration(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.requestConfig()
    }
}
