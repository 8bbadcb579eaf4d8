/*
 * Callback for firmware version results that discards every result it receives.
 */
package com.garlavio.medo.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

object FirmwareVersionConsumer : (FirmwareVersionResult) -> Unit {
    override fun invoke(result: FirmwareVersionResult) {
        // The result is ignored
    }
}
