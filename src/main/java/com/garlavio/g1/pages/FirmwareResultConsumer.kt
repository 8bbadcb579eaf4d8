/*
 * Accepts a FirmwareVersionResult and does nothing with it, serving as an empty callback.
 */
package com.garlavio.g1.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

object FirmwareResultConsumer : (@ParameterName(name = "it") FirmwareVersionResult) -> Unit {
    override fun invoke(firmwareVersionResult: FirmwareVersionResult) {

    }
}
