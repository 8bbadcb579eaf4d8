/*
 * Cancels the dialog first, then parses the picked text as an Int and requests that firmware
 * version; non-numeric text makes toInt throw.
 */
package com.garlavio.flowkey.pages

import android.content.DialogInterface

class ChipIdSelectionListener(private val activity: FKTestCommandActivity) : (String, DialogInterface) -> Unit {
    override fun invoke(text: String, which: DialogInterface) {
        which.cancel()
        activity.connection?.requestFirmwareVersion(text.toInt())
    }
}
