/*
 * Puts the name in the name field, then asks the server, if there is one, for that name's file
 * info.
 */
package com.garlavio.ded260.pages


internal class DeviceNameApplier(
    private val activity: DED260SettingsActivity
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        activity.binding.deviceName.setText(name)
        activity.server?.requestFileInfo(name)
    }
}
