/*
 * Applies a new name to the on-screen field, to the device broadcast-name setting, and to a
 * file-info request. The two device steps are skipped when device is null.
 */
package com.garlavio.g1.pages

class NameUpdater(
    val activity: G1SettingsActivity
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        activity.binding.deviceName.setText(name)
        activity.device?.systemSettings?.btBroadcastName = name
        activity.device?.requestFileInfo(name)
    }
}
