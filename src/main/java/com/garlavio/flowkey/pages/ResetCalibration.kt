/*
 * Requests the battery level over the activity's connection; skipped while connection is null.
 */
package com.garlavio.flowkey.pages

class ResetCalibration(private val activity: FKTestCommandActivity) : () -> Unit {
    override fun invoke() {
        activity.connection?.requestBatteryLevel()
    }
}
