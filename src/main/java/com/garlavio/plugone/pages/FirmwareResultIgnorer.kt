/*
 * Function object that accepts a firmware version result and discards it, with invoke forwarding
 * to handleFirmwareVersion, whose body is empty.
 */
package com.garlavio.plugone.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

object FirmwareResultIgnorer : (FirmwareVersionResult) -> Unit {
    override fun invoke(result: FirmwareVersionResult) {
        handleFirmwareVersion(result)
    }

    fun handleFirmwareVersion(firmwareVersionResult: FirmwareVersionResult) {
        // Do nothing
    }
}
