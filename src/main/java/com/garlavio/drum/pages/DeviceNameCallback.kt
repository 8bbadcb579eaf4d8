/*
 * Function object that takes a new device name and passes it to setDeviceName on the settings
 * activity's deviceServer.
 */
package com.garlavio.drum.pages

import app.transport.DeviceMessageSender

class DeviceNameCallback(
    private val activity: DrumSettingActivity,
) : (String) -> Unit {

    override operator fun invoke(name: String) {
        /**-- name update --*/
        (activity.deviceServer as? DeviceMessageSender)?.setDeviceName(name)
        activity.deviceServer.setDeviceName(name)
        /**-- name update --*/
    }
}
