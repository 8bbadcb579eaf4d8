/*
 * A firmware result callback that ignores its result and does nothing.
 */
package com.garlavio.hush.pages

import com.garlavio.smartguitar.data.FirmwareVersionResult

object FirmwareResultHandler : (FirmwareVersionResult) -> Unit {
    override fun invoke(result: FirmwareVersionResult) {

    }

}
