/*
 * A second firmware version callback that does nothing; any result passed in is dropped.
 */
package com.garlavio.ded260.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult
import kotlin.jvm.functions.Function1

internal object FirmwareCallbackNoOpAlt : Function1<FirmwareVersionResult, Unit> {
    override fun invoke(it: FirmwareVersionResult) {
        // Ignores the version result.
    }
}
