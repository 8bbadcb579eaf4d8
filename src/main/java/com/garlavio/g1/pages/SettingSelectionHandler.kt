/*
 * Handles a choice from the auto-off dialog. It closes the dialog, maps the chosen label back to
 * its value through autoOffList, then shows that value and sends it to the device.
 */
package com.garlavio.g1.pages

import android.content.DialogInterface

class SettingSelectionHandler(
    val activity: G1SettingsActivity
) : Function2<String, DialogInterface, Unit> {
    override fun invoke(selectedOption: String, dialog: DialogInterface) {
        dialog.cancel()
        // Matches on each pair's second element, the label. The pair's first element is the value
        // that gets applied.
        val index = activity.autoOffList.indexOfFirst { it.second == selectedOption }
        val selectedValue = activity.autoOffList[index].first
        activity.showAutoShutdown(selectedValue)
        activity.device?.systemSettings?.setAutoShutdown(selectedValue.toByte())
        activity.device?.setDeviceIndex(selectedValue)
    }
}
