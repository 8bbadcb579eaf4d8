/*
 * Wraps onFirmwareVersion as a Function1 so it can be passed wherever a callback taking a firmware
 * version result is expected.
 */
package com.garlavio.lanrino.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

object FirmwareVersionHandler : Function1<FirmwareVersionResult, Unit> {

    override fun invoke(result: FirmwareVersionResult) {
        onFirmwareVersion(result)
    }

    fun onFirmwareVersion(it: FirmwareVersionResult) {
        // The result is ignored.
    }

}
