/*
 * The value is stored as originalKey in the chord settings, then sent to the device as a single
 * pair keyed by the OriginalKey code. Each step is skipped when its target is null.
 */
package com.garlavio.flowkey.pages

import app.device3.ConnectedDevice

class SetOriginalKeyAction(private val activity: FKTestCommandActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.connection?.getChordSoundSettings()?.originalKey = it
        activity.connection?.sendSettingPairs(
            mapOf(
                ConnectedDevice.SettingKey.OriginalKey.code() to it
            )
        )
    }
}
