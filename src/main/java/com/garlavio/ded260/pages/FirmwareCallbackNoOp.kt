/*
 * A firmware version callback that does nothing, for callers that must pass one.
 */
package com.garlavio.ded260.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult
import kotlin.jvm.functions.Function1

internal object FirmwareCallbackNoOp : Function1<FirmwareVersionResult, Unit> {
    override fun invoke(it: FirmwareVersionResult) {
        // Ignores the version result.
    }
}
