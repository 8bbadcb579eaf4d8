/*
 * Closes the action sheet, then passes the chosen label's number to setVolume when the server is a
 * MedoDevice.
 */
package com.garlavio.medo.pages

import app.device.ble2.MedoDevice
import app.ui.ActionSheet

class BitrateSelectListener(private val fragment: CommandTestFragment) :
	(ActionSheet.ActionItem, ActionSheet) -> Unit {
	override fun invoke(item: ActionSheet.ActionItem, sheet: ActionSheet) {
		sheet.cancel()
		// Any label other than the three listed yields 2048.
		val bitrate = when (item.label) {
			"1k" -> 1024
			"4k" -> 4096
			"8k" -> 8192
			else -> 2048
		}
		(fragment.server as? MedoDevice)?.setVolume(bitrate)
	}
}
