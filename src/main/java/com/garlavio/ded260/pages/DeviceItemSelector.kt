/*
 * Closes the list dialog, looks up the minutes paired with the picked title and hands them to
 * showAutoOffTime.
 */
package com.garlavio.ded260.pages

import android.content.DialogInterface

internal class DeviceItemSelector(private val activity: DED260SettingsActivity) :
    Function2<String, DialogInterface, Unit> {
    override fun invoke(title: String, dialog: DialogInterface) {
        dialog.cancel()
        
        // Map the chosen title back to its minute value.
        val index = activity.timeOptions
            .indexOfFirst { it.second == title }
        
        // If several options share a title, the first matching pair supplies the minutes.
        val minutes = activity.timeOptions[index].first
        
        activity.showAutoOffTime(minutes)
    }
}
