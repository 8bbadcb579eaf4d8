/*
 * Callback for firmware version results that deliberately discards every result it receives.
 */
package com.garlavio.drum.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

object NoOpFirmwareVersionCallback : (FirmwareVersionResult) -> Unit {

    override operator fun invoke(it: FirmwareVersionResult) {
        // Intentionally ignores the result.
    }
}
