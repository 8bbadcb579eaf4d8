/*
 * Sends the entered text as the device id when the server is a MedoDevice.
 */
package com.garlavio.medo.pages

import app.device.ble2.MedoDevice

class TextResultHandler(private val fragment: CommandTestFragment) : (String) -> Unit {
	override fun invoke(it: String) {
		(fragment.server as? MedoDevice)?.setDeviceId(it)
	}
}
