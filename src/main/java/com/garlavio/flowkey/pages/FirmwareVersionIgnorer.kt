package com.garlavio.flowkey.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

/**
 * Shared callback that accepts a firmware version result and does nothing.
 */
object FirmwareVersionIgnorer : (FirmwareVersionResult) -> Unit {
    // The result is not used.
    override fun invoke(result: FirmwareVersionResult) {
    }
}
