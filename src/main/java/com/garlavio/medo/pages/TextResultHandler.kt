package com.garlavio.medo.pages

import app.device.ble2.MedoDevice

/**
 * Uses the entered text as the device id; does nothing when the server is not a MedoDevice.
 */
class TextResultHandler(private val fragment: MedoPageFragment) : (String) -> Unit {
	override fun invoke(it: String) {
		(MedoPageFragment.getServer(fragment) as? MedoDevice)?.setDeviceId(it)
	}
}
